/*
 * Shows an About screen. onCreate sets up an action bar with an up arrow and its own background,
 * builds an HTML string that begins with getVersion's app name and version, and renders it in a
 * TextView. onOptionsItemSelected closes the screen when the up arrow is tapped.
 */
package com.welvozo.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import com.ant.liao.R;

public class AboutActivity extends Activity {

	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(com.welvozo.codeMonkeyConqueror.word.ok.R.layout.about);
	        ActionBar actionBar=this.getActionBar();
	        actionBar.setDisplayHomeAsUpEnabled(true);
		     actionBar.setIcon(R.drawable.icon);
		     actionBar.setDisplayShowHomeEnabled(true);// 显示原本操作栏控件
		     actionBar.setBackgroundDrawable(this.getBaseContext()
		    		 .getResources().getDrawable(com.welvozo.codeMonkeyConqueror.word.ok.R.drawable.BackBar));//设置返回栏背景
	        TextView tv = findViewById(com.welvozo.codeMonkeyConqueror.word.ok.R.id.about_textview);
	        String s = getVersion()+"<br><br>开发理念：方便    实用    简洁<br><br>"
	        		+ "为了您的英语学习，我们一直在努力!";
	        // fromHtml turns each <br> into a line break, so if getVersion failed the text just
	        // starts with two blank lines.
	        CharSequence charSequence = Html.fromHtml(s);
	        
	         
	        
	        
	        tv.setText(charSequence);
	        tv.setMovementMethod(LinkMovementMethod.getInstance());
	    }
     
  /**
   * Reads versionName for this package and prefixes the app name, e.g. name<br><br>版本：1.2 for
   * version 1.2. Any exception is printed and yields an empty string, so onCreate still fills the
   * view.
   */
  public String getVersion() {
      try {
          PackageManager manager = this.getPackageManager();
          PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
          String version = info.versionName;
          return getString(com.welvozo.codeMonkeyConqueror.word.ok.R.string.app_name) + "<br><br>版本："+version;
       
      } catch (Exception e) {
          e.printStackTrace();
          return "";
      }
  }
	
  
  
  

//响应返回
 public boolean onOptionsItemSelected(MenuItem itm){
	    int id=itm.getItemId();
	    // android.R.id.home is the up arrow enabled in onCreate, and finishing returns to the
	    // previous screen. Other items get the default handling.
	    if(id==android.R.id.home){
	      finish();
	     return true;
	    }
	    return super.onOptionsItemSelected(itm);
   }  
}
