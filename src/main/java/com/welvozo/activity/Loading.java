/*
 * Shows an animated loading GIF that neither the back key nor a touch outside can dismiss, so it
 * ends only when finish is called. The running instance is published in instanceLoading from
 * onCreate and cleared in finish, so code that holds the class can close it.
 */
package com.welvozo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ant.liao.GifView;
import com.welvozo.codeMonkeyConqueror.word.ok.R;

public class Loading extends Activity {
	/**
	 * This is set in onCreate and cleared in finish, so it never keeps a finished instance.
	 */
	public static Loading instanceLoading=null;
	
	 private GifView gifView=null;
	    
	    @Override  
	    protected void onCreate(Bundle savedInstanceState) {  
	        super.onCreate(savedInstanceState);  
	        setContentView(R.layout.loading);  
	        // 触控之外的区域不会结束本Activity  
	        this.setFinishOnTouchOutside(false);   
	        gifView=findViewById(R.id.gif2);  
	        gifView.setGifImage(R.drawable.loading);  
	        gifView.setGifImageType(GifView.GifImageType.COVER);  
	        instanceLoading=this;
	    }
	 public void finish(){
		 super.finish();
		 instanceLoading=null;
	 }

	 // 屏蔽返回键
	 public boolean onKeyDown(int keyCode, KeyEvent event){ 
	           switch (keyCode) { 
	                 case KeyEvent.KEYCODE_BACK:    
	                	 // Returning true consumes the back key so the screen stays up. Every
	                	 // other key goes to the default handling.
	                	 return true;
	                 
	            } 
	           return super.onKeyDown(keyCode, event); 
	     }  

}
