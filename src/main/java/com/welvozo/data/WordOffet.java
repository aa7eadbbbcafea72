/*
 * Locates the block of the sentence file in which a word's line is found. words holds the first
 * word of each block, and index holds the character offset where that block begins, read at the
 * same position by SentenceActivity. find binary-searches words for the last entry that sorts at
 * or before the given word, and readSentences skips to index at that position and scans from
 * there.
 */
package com.welvozo.data;

/**
 * 单词的偏移量二分查找
 */

public class WordOffet {
	/**
	 * Kept in ascending String.compareTo order, which the binary search in find needs; the entry
	 * after a block's word is the stop key readSentences uses for that block.
	 */
	public static String[] words = {"a","abstractions","acknowledgement","adjusters","affectionately"
        ,"aimlessness","allegoric","ambler","anchorage","answerable","apices","arab","arrangement"
        ,"assaulted","atropos","automate","backfiring","bandeau","based","beauticians","bellamy"
        ,"bethink","biography","blasts","blunder","bonus","bowed","breathes","brooder","bullfight"
        ,"busy","caldron","canoeing","cargos","cataloguing","censures","chapters","chew","christmases"
        ,"clamming","clinton","cocker","collided","commits","compress","conferment","conrail","contented"
        ,"conway","correspondence","coup","crazes","croquettes","cultivators","cypriots","daunting","deciding"
        ,"defiling","demagogy","depose","despotic","diagnostically","dime","discernible","disinfect","dissenter"
        ,"do","dormitory","dreamers","duellists","earrings","effervescing","elevate","emerald","endangerment"
        ,"enslave","epithelial","essences","evinced","exhaust","exposes","fabrics","farmhand","felicitate"
        ,"fife","fisheries","fleck","fluorescence","forcefully","fortresses","freewheeling","fulcrum","galen"
        ,"gaud","germane","glaucoma","gogh","grandmas","grillwork","guilder","hairdressers","happenstance"
        ,"hawing","heels","hesitate","historically","homonyms","hotshots","huntingdon","ibid","imbed"
        ,"implores","incept","indents","infatuate","initialisation","installment","interfaced","intoxicates"
        ,"irma","jacks","jihad","jukebox","kettering","knights","lam","latter","lecturing","levitated"
        ,"limy","lobbied","loquacity","luncheon","magnetically","manchuria","marjorie","maths","meddles"
        ,"mercuric","microfilms","mindlessly","misleads","moe","moods","mound","murder","nape","neg"
        ,"nicely","nordstrom","nursing","occulting","omission","orderlies","outdated","overconfident"
        ,"overthrew","palely","paralytic","passing","peafowl","pentane","perpetuity","phenomena"
        ,"picturesque","pitfall","pleasurably","polaris","porch","pow","preferential","prevaricating"
        ,"product","prophetesses","prussian","puppet","quails","rabbis","ramrod","reacquaint","recede"
        ,"rectifier","reform","reintroduce","removals","reprieve","resonant","retreads","rheumatoid"
        ,"rivalled","ropes","ruled","sailboats","sapwood","scapula","scotland","seaports","self-assertion"
        ,"sermons","shark","shockers","shyster","simplistic","skirled","slips","smug","socials","soporific"
        ,"specialised","spittoons","squadron","stanton","stepwise","stoplights","strings","subjugation"
        ,"sufferers","supermen","sutherland","syllogism","takers","tattooed","templeton","thad","though"
        ,"tile","tolerance","touchdowns","transference","tremor","trotters","tureens","ukuleles","uncommon"
        ,"underwent","unicorn","unprecedented","untimely","urn","vaporization","verity","vinson","von","wants"
        ,"wayside","wheelchair","wielders","withdraws","worshipper","yelping"};
	/**
	 * Increasing character offsets; index[i] is where the block beginning with words[i] starts in
	 * the sentence file.
	 */
	public static long[] index = new long[] { 0, 181256L, 375996L, 575056L,
			772507L, 959015L, 1154721L, 1346803L, 1535623L, 1721023L, 1893976L,
			2084537L, 2267490L, 2450274L, 2643104L, 2843618L, 3030091L,
			3190370L, 3362137L, 3521937L, 3681485L, 3849251L, 4016616L,
			4186288L, 4340927L, 4501420L, 4671901L, 4847875L, 5027256L,
			5193870L, 5355123L, 5517249L, 5687713L, 5874773L, 6038607L,
			6221178L, 6400550L, 6580967L, 6743798L, 6926921L, 7109639L,
			7276243L, 7448243L, 7637531L, 7836660L, 8031044L, 8215489L,
			8423383L, 8614677L, 8788731L, 8955127L, 9127272L, 9296700L,
			9468638L, 9646798L, 9815285L, 9979526L, 10161129L, 10338772L,
			10514385L, 10689066L, 10877258L, 11056590L, 11231386L, 11399619L,
			11580841L, 11764330L, 11927217L, 12095451L, 12260425L, 12430004L,
			12613354L, 12794244L, 12973818L, 13173231L, 13346799L, 13527750L,
			13713473L, 13909074L, 14096950L, 14288319L, 14469023L, 14646775L,
			14828180L, 15006085L, 15179903L, 15342825L, 15512587L, 15682588L,
			15858477L, 16031192L, 16193999L, 16365085L, 16522267L, 16704272L,
			16869376L, 17043299L, 17214991L, 17389427L, 17557905L, 17712690L,
			17888723L, 18056128L, 18220688L, 18400551L, 18571993L, 18737973L,
			18903561L, 19075684L, 19251783L, 19428763L, 19605013L, 19774713L,
			19943873L, 20128822L, 20312497L, 20508510L, 20709005L, 20891640L,
			21088356L, 21270023L, 21432673L, 21596700L, 21774457L, 21935644L,
			22099636L, 22275399L, 22447374L, 22622424L, 22791374L, 22977078L,
			23151016L, 23320157L, 23494359L, 23663299L, 23841892L, 24022667L,
			24187441L, 24359900L, 24543119L, 24719036L, 24878585L, 25054054L,
			25214279L, 25382968L, 25556959L, 25730786L, 25910541L, 26098632L,
			26273208L, 26455384L, 26628289L, 26804098L, 26989430L, 27175293L,
			27324932L, 27481153L, 27661755L, 27823354L, 27999452L, 28182552L,
			28338875L, 28515426L, 28704004L, 28892401L, 29047309L, 29229467L,
			29390352L, 29567810L, 29746767L, 29927155L, 30102222L, 30289409L,
			30487164L, 30678646L, 30843700L, 31005067L, 31173177L, 31343900L,
			31510282L, 31679756L, 31861184L, 32030335L, 32221013L, 32405127L,
			32588494L, 32774184L, 32959820L, 33135046L, 33312747L, 33483865L,
			33646573L, 33818112L, 33977943L, 34143747L, 34315003L, 34479970L,
			34663442L, 34847876L, 35021535L, 35182195L, 35347927L, 35522588L,
			35700871L, 35854147L, 36011340L, 36160473L, 36332093L, 36501165L,
			36680826L, 36857147L, 37031659L, 37211671L, 37380272L, 37566415L,
			37742801L, 37927093L, 38090170L, 38281584L, 38447372L, 38637295L,
			38802028L, 38977724L, 39159597L, 39351603L, 39524578L, 39688335L,
			39859614L, 40039101L, 40224360L, 40386777L, 40557684L, 40726464L,
			40880838L, 41056908L, 41224589L, 41393946L, 41555299L, 41725279L,
			41899272L, 42075043L, 42255489L, 42430643L, 42599145L, 42772612L,
			42952345L, 43113951L, 43282670L, 43447234L, 43616104L };

	// 二分搜索前面的目录
	public static int find(String word) {
		// r starts at the last position, so l can never move past the end of words.
		int l = 0, r = words.length - 1;
		// Finds the first position whose word sorts after the given word, or the last position if
		// none does; for "abc", "a" is not greater, "abstractions" is, so the loop ends at 1.
		while (l < r) {
			int m = (l + r) >> 1;
			if (word.compareTo(words[m]) >= 0) {
				l = m + 1;
			} else {
				r = m;
			}
		}
		// When the entry found is not the word itself it is one block too far, so l steps back
		// one, e.g. "abc" ends at 0 and "abstractions" (loop ends at 2, "acknowledgement") ends at
		// 1. At the last position l steps back only if the word sorts before the last entry; a
		// word after it keeps the last block. An exact match here can only be the last entry.
		if (!words[l].equals(word)) {
			if (l == index.length - 1 ){
				if (word.compareTo(words[words.length - 1]) < 0){
					l --;
				}
			}else{
				l--;
			}
			
		}
		// For a word that sorts at or after "a", the result is the block position whose start word
		// is the greatest one not after the word.
		return l;
	}
}
