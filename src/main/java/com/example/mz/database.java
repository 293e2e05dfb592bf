/*
 * Installs a prebuilt SQLite file from the app's assets into the app's database directory and
 * wraps reads and writes on its tables (tbl_status, tbl_info, tbl_places_info, tbl_sliderinfo).
 * Callers first run database() so the file exists, then open() so mydb is set, because every query
 * method goes through mydb (several through G.db.mydb instead). Read methods run one rawQuery,
 * walk the cursor from its first row and return either a single value or a list of string maps
 * keyed by column names. Favorite flags in tbl_info can be written into the name column of
 * tbl_status row 7 as a slash-separated id list and later applied back to tbl_info.
 */
package com.example.mz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("SdCardPath")
public class database extends SQLiteOpenHelper {
	
	public final String path;
	/**
	 * Must equal both the name passed to super and the asset file name, since checkdb, open and
	 * copydatabase all build the file path from it.
	 */
	public final String name_DB = "dbmafatihzaer2.db";
    public SQLiteOpenHelper updb;
    public SQLiteOpenHelper updb_2;
    public SQLiteDatabase mydb;
    private final Context mycontext;


	/**
	 * path is the parent directory of the file Android would use for name_DB, with a trailing
	 * slash so that path + name_DB is the full file path.
	 */
	public database(Context context) {

        super(context, "dbmafatihzaer2.db", null, 1);
        this.mycontext=context;
        this.path=context.getDatabasePath(name_DB).getParent()+"/";
        
	}

    /**
     * Empty because tables and rows come from the copied asset file, not from SQL run here.
     */
    @Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

	/**
	 * Empty, so a change of version applies no schema change here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
	}

	
	/**
	 * Despite the class-like name this is a void method. It copies the asset only when checkdb
	 * reports the file cannot be opened, so an existing database and its edits are kept on later
	 * runs.
	 */
	public void database() {
	    boolean checkdb = checkdb();
		if(!checkdb)
		{
			// Lets the helper create the databases directory and a file there, so the
			// FileOutputStream in copydatabase has a directory to write into; the copy then
			// overwrites that file.
			this.getReadableDatabase();
			try {
				copydatabase();
			} catch (IOException e) {
				// Removes the partly written file, so checkdb fails on the next run and the copy
				// is tried again; the IOException is then rethrown unchecked.
				mycontext.deleteDatabase(name_DB);
				throw new RuntimeException(e);
			}
		}		
	}
	/**
	 * Opens its own read-write connection by absolute path, separate from any connection held by
	 * the helper; query methods throw NullPointerException if this has not run.
	 */
	public void open()
	{
		mydb=SQLiteDatabase.openDatabase(path + name_DB, null, SQLiteDatabase.OPEN_READWRITE);
	}
	public void close()
	{
		mydb.close();
	}
	/**
	 * Returns true only when the file opens read-only without error; any SQLiteException leaves
	 * the local null, giving false.
	 */
	public boolean checkdb()
	{
	    SQLiteDatabase checkdb = null;
		try {
			checkdb=SQLiteDatabase.openDatabase(path + name_DB, null, SQLiteDatabase.OPEN_READONLY);
			checkdb.close();
		} catch (SQLiteException e) {
		}
		return (checkdb == null)?false:true;
	}
	/**
	 * Overwrites the file at path + name_DB with the asset's bytes; try-with-resources closes both
	 * streams even when a read or write fails.
	 */
	public void copydatabase() throws IOException
	{
        try (OutputStream myOutput= new FileOutputStream(path + name_DB);
             InputStream myInput=mycontext.getAssets().open(name_DB))
        {
        byte[] buffer= new byte[1024];
        
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the length
        // bytes actually read.
        while((length=myInput.read(buffer))>0)
        {
        	myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        }
	}
	
    public int get_counttblstatus()
    {
		 // count(*) always yields exactly one row, so moveToFirst cannot fail here.
		 Cursor cu = mydb.rawQuery("select count(*) from tbl_status",null);
	     cu.moveToFirst();
	     int count =cu.getInt(0);
	     cu.close();   	
    	return count;
    }
    public String get_help()
    {
		 // If no row has id_title 0, the cursor is empty and getString throws.
		 Cursor cu = mydb.rawQuery("select tarjomeh from tbl_info where id_title=0",null);
	     cu.moveToFirst();
	     String tarjomeh =cu.getString(0);
	     cu.close();   	
    	return tarjomeh;
    }
    public String get_pishgoftar()
    {
		 Cursor cu = mydb.rawQuery("select tarjomeh from tbl_info where id_title=1",null);
	     cu.moveToFirst();
	     String pishgoftar =cu.getString(0);
	     cu.close();   	
    	return pishgoftar;
    }
    public String get_placestitle(int id_places_title)
    {
		 // With distinct, several rows sharing one title collapse to one; only the first result
		 // row is read.
		 Cursor cu = mydb.rawQuery("select distinct places_title from tbl_places_info where id_places_title="+id_places_title,null);
	     cu.moveToFirst();
	     String places_title =cu.getString(0);
	     cu.close();   	
    	return places_title;
    }
    /**
     * Counts the distinct (id_subtitle, subtitle) pairs of a title whose id_subtitle is above 0.
     * Example: pairs (0,a), (1,b), (1,b), (2,c) give distinct (0,a), (1,b), (2,c), and the result
     * is 2.
     */
    public int get_tedadghesmat(int id_title)
    {
		 Cursor cu = mydb.rawQuery("select distinct id_subtitle,subtitle from tbl_info where id_title="+id_title,null);
	     cu.moveToFirst();
	     int tedadghesmat=0;
	     // Bounded by getCount, so on an empty cursor the loop never reads and the false from
	     // moveToFirst is harmless.
	     for(int i=0;i<cu.getCount();i++)
	     {
	    	 if(cu.getInt(0)>0)
	    	 {
	    		 tedadghesmat++;
	    	 }
	    	 cu.moveToNext();
	     }
	     
	     cu.close();   	
    	return tedadghesmat;
    }
    
    public void insert_tbl_status(int id,String name,int value)
    {
	   	// VALUES has no column list, so the arguments fill the table's columns in declared order
	   	// and their count must equal the table's column count; the same holds for the inserts
	   	// below.
	   	mydb.execSQL("INSERT INTO tbl_status VALUES(?,?,?)", new Object[]{id,name,value});   	
    }
    public void insert_tbl_sliderinfo(int id,int id_title,String title,int position_slider,String detail_slider,int isdelete)
    {
	   	mydb.execSQL("INSERT INTO tbl_sliderinfo VALUES(?,?,?,?,?,?)", new Object[]{id,id_title,title,position_slider,detail_slider,isdelete});   	
    }
    
    public void insert_tbl_info(int id,int id_title,String title,int id_subtitle,String subtitle
    		,int row,String subject,String arabi,String tarjomeh,String map
    		,int isfavorite,int isdelete)
    {
	   	mydb.execSQL("INSERT INTO tbl_info VALUES(?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{id,id_title,title,id_subtitle
	   			,subtitle,row,subject,arabi,tarjomeh,map,isfavorite,isdelete});   	
    }
    public void insert_tbl_placesinfo(int id,int id_places_title,String places_title,int id_places_subtitle
    		,String places_subtitle,int row,String subject,String detail
    		,String map,int isdelete)
    {
	   	mydb.execSQL("INSERT INTO tbl_places_info VALUES(?,?,?,?,?,?,?,?,?,?)", new Object[]{id,id_places_title,places_title,id_places_subtitle
	   			,places_subtitle,row,subject,detail,map,isdelete});   	
    }
    
    /**
     * Turns each tbl_status row into a map with keys id, name and value; integer columns are read
     * with getInt and stored as text.
     */
    public ArrayList<HashMap<String, String>> get_status()
	{
		ArrayList<HashMap<String, String>> arr = new ArrayList<HashMap<String, String>>();
		// Runs on G.db.mydb, not this object's mydb, so that connection must already be open.
		Cursor cu1 = G.db.mydb.rawQuery("select * from tbl_status", null);
		cu1.moveToFirst();
		
				for(int i=0;i<cu1.getCount();i++)
				{
					String id =  String.valueOf(cu1.getInt(0));
					String name =  cu1.getString(1);
					String value =  String.valueOf(cu1.getInt(2));
					
					HashMap<String, String> hash_info = new HashMap<String, String>();
					hash_info.put("id", id);
					hash_info.put("name", name);
					hash_info.put("value", value);
					

					arr.add(hash_info);
					
					cu1.moveToNext();
				}
				

			cu1.close();
			return arr;
	}
    /**
     * Lists slider rows with id_title above 1. Each row also triggers a get_tedadghesmat query on
     * this object's mydb, so one extra query runs per row.
     */
    public ArrayList<HashMap<String, String>> get_title_from_tblsliderinfo()
	{
		ArrayList<HashMap<String, String>> arr = new ArrayList<HashMap<String, String>>();
		Cursor cu1 = G.db.mydb.rawQuery("select id_title,title from tbl_sliderinfo where id_title>1", null);
		cu1.moveToFirst();
		
				for(int i=0;i<cu1.getCount();i++)
				{
					String id_title =  String.valueOf(cu1.getInt(0));
					String title =  cu1.getString(1);
					HashMap<String, String> hash_info = new HashMap<String, String>();
					int tedad=get_tedadghesmat(cu1.getInt(0));
					String tedadghesmat= String.valueOf(tedad);
					hash_info.put("id_title", id_title);
					hash_info.put("title", title);
					hash_info.put("tedadghesmat", tedadghesmat);
					

					arr.add(hash_info);
					
					cu1.moveToNext();
				}
				
			cu1.close();
			return arr;
	}
   /**
    * Reads columns by index 0 to 11 after select *, so the table's column order must match the
    * order used by insert_tbl_info; rows come sorted by row.
    */
   public ArrayList<HashMap<String, String>> get_subject(int id_title,int id_subtitle)
	{
		ArrayList<HashMap<String, String>> arr = new ArrayList<HashMap<String, String>>();
		Cursor cu1 = G.db.mydb.rawQuery("select * from tbl_info where id_title="+id_title+" and id_subtitle="+id_subtitle+" order by row", null);
		cu1.moveToFirst();
		
				for(int i=0;i<cu1.getCount();i++)
				{
					String id =  String.valueOf(cu1.getInt(0));
					String idtitle=  String.valueOf(cu1.getInt(1));
					String title =  cu1.getString(2);
					String idsubtitle =  String.valueOf(cu1.getInt(3));
					String subtitle =  cu1.getString(4);
					String row =  String.valueOf(cu1.getInt(5));
					String subject =  cu1.getString(6);
					String arabi =  cu1.getString(7);
					String tarjomeh =  cu1.getString(8);
					String map =  cu1.getString(9);
					String isfavorite =  String.valueOf(cu1.getInt(10));
					String isdelete =  String.valueOf(cu1.getInt(11));
					
					HashMap<String, String> hash_info = new HashMap<String, String>();
					hash_info.put("id", id);
					hash_info.put("id_title", idtitle);
					hash_info.put("title", title);
					hash_info.put("id_subtitle", idsubtitle);
					hash_info.put("subtitle", subtitle);
					hash_info.put("row", row);
					hash_info.put("subject", subject);
					hash_info.put("arabi", arabi);
					hash_info.put("tarjomeh", tarjomeh);
					hash_info.put("map", map);
					hash_info.put("isfavorite", isfavorite);
					hash_info.put("isdelete", isdelete);
					

					arr.add(hash_info);
					
					cu1.moveToNext();
				}
				

			cu1.close();
			return arr;
	}   
   /**
    * Unlike get_tedadghesmat, this keeps pairs whose id_subtitle is 0.
    */
   public ArrayList<HashMap<String, String>> get_subtitle(int id_title)
	{
		ArrayList<HashMap<String, String>> arr = new ArrayList<HashMap<String, String>>();
		Cursor cu1 = mydb.rawQuery("select distinct id_subtitle,subtitle from tbl_info where id_title="+id_title, null);
		cu1.moveToFirst();
		
				for(int i=0;i<cu1.getCount();i++)
				{
					String id_subtitle =  String.valueOf(cu1.getInt(0));
					String subtitle =  cu1.getString(1);
					
					HashMap<String, String> hash_info = new HashMap<String, String>();
					hash_info.put("id_subtitle", id_subtitle);
					hash_info.put("subtitle", subtitle);
					
					arr.add(hash_info);
					
					cu1.moveToNext();
				}
				
			cu1.close();
			return arr;
	}
   /**
    * Returns each distinct (id_places_subtitle, places_subtitle) pair for one id_places_title,
    * keyed by those column names.
    */
   public ArrayList<HashMap<String, String>> get_subtitleplaces(int id_places_title)
	{
		ArrayList<HashMap<String, String>> arr = new ArrayList<HashMap<String, String>>();
		Cursor cu1 = G.db.mydb.rawQuery("select distinct id_places_subtitle,places_subtitle from tbl_places_info where id_places_title="+id_places_title, null);
		cu1.moveToFirst();
		
				for(int i=0;i<cu1.getCount();i++)
				{
					String id_places_subtitle =  String.valueOf(cu1.getInt(0));
					String places_subtitle =  cu1.getString(1);
					
					HashMap<String, String> hash_info = new HashMap<String, String>();
					hash_info.put("id_places_subtitle", id_places_subtitle);
					hash_info.put("places_subtitle", places_subtitle);
					
					arr.add(hash_info);
					
					cu1.moveToNext();
				}
				
			cu1.close();
			return arr;
	}
   /**
    * Returns id, subject, detail and map for every place row under one id_places_subtitle, in the
    * order the query yields them.
    */
   public ArrayList<HashMap<String, String>> get_subjectplaces(int id_places_subtitle)
	{
		ArrayList<HashMap<String, String>> arr = new ArrayList<HashMap<String, String>>();
		Cursor cu1 = G.db.mydb.rawQuery("select id,subject,detail,map from tbl_places_info where id_places_subtitle="+id_places_subtitle, null);
		cu1.moveToFirst();
		
				for(int i=0;i<cu1.getCount();i++)
				{
					String id =  String.valueOf(cu1.getInt(0));
					String subject =  cu1.getString(1);
					String detail =  cu1.getString(2);
					String map =  cu1.getString(3);

					
					HashMap<String, String> hash_info = new HashMap<String, String>();
					hash_info.put("id", id);
					hash_info.put("subject", subject);
					hash_info.put("detail", detail);
					hash_info.put("map", map);

					arr.add(hash_info);
					
					cu1.moveToNext();
				}
				
			cu1.close();
			return arr;
	}
   /**
    * An empty search returns every non-deleted row with id_title above 1. Otherwise spaces are
    * removed from both the term and subject before matching, so "ab c" becomes %abc% and matches a
    * subject "a bc". A null argument throws at equals.
    */
   public ArrayList<HashMap<String, String>> get_serchinfo(String search_str)
	{
	   String sql;
	   String[] args = null;
	   if(search_str.equals(""))
	   {
		   sql =  "select * from tbl_info where isdelete=0 and id_title>1";
	   }
	   else
	   {
		   sql =  "select * from tbl_info where isdelete=0 and id_title>1 and replace(subject,' ','') like ?";
		   // The term is passed as a bound argument; any % or _ typed by the user still acts as a
		   // LIKE wildcard.
		   args = new String[]{"%"+search_str.replace(" ","")+"%"};
	   }
		 ArrayList<HashMap<String, String>> arr = new ArrayList<HashMap<String,String>>();
			Cursor cu1 = G.db.mydb.rawQuery(sql, args);
			cu1.moveToFirst();
			
					for(int i=0;i<cu1.getCount();i++)
					{
						String id =  String.valueOf(cu1.getInt(0));
						String idtitle=  String.valueOf(cu1.getInt(1));
						String title =  cu1.getString(2);
						String idsubtitle =  String.valueOf(cu1.getInt(3));
						String subtitle =  cu1.getString(4);
						String row =  String.valueOf(cu1.getInt(5));
						String subject =  cu1.getString(6);
						String arabi =  cu1.getString(7);
						String tarjomeh =  cu1.getString(8);
						String map =  cu1.getString(9);
						String isfavorite =  String.valueOf(cu1.getInt(10));
						String isdelete =  String.valueOf(cu1.getInt(11));
						
						HashMap<String, String> hash_info = new HashMap<String, String>();
						hash_info.put("id", id);
						hash_info.put("id_title", idtitle);
						hash_info.put("title", title);
						hash_info.put("id_subtitle", idsubtitle);
						hash_info.put("subtitle", subtitle);
						hash_info.put("row", row);
						hash_info.put("subject", subject);
						hash_info.put("arabi", arabi);
						hash_info.put("tarjomeh", tarjomeh);
						hash_info.put("map", map);
						hash_info.put("isfavorite", isfavorite);
						hash_info.put("isdelete", isdelete);
						

						arr.add(hash_info);
						
						cu1.moveToNext();
					}
					

				cu1.close();
				return arr;
		}
   public int get_countfavorite()
   {
		 // Counts only rows that are both favorite and not deleted; set_id_favorite_in_tblstatus
		 // uses it as its guard.
		 Cursor cu = mydb.rawQuery("select count(*) from tbl_info where isfavorite=1 and isdelete=0",null);
	     cu.moveToFirst();
	     int countfavorite =cu.getInt(0);
	     cu.close();   	
   	return countfavorite;
   }
   public int get_isfavorite(int id)
   {
		 // Throws if no row has this id, because the cursor is empty.
		 Cursor cu = mydb.rawQuery("select isfavorite from tbl_info where id="+id,null);
	     cu.moveToFirst();
	     int isfavorite =cu.getInt(0);
	     cu.close();   	
   	return isfavorite;
   }
   public void update_isfavorite(int id,int isfavorite)
   {
	   // Sets the flag on every row with this id; the caller chooses the value.
	   mydb.execSQL(" UPDATE tbl_info SET isfavorite="+isfavorite+" WHERE id="+id);	
   }
   /**
    * Same row-to-map mapping as get_subject, limited to non-deleted favorites, in no set order.
    */
   public ArrayList<HashMap<String, String>> get_favorite_arr()
   {
       String sql;
       sql =  "select * from tbl_info where isfavorite=1 and isdelete=0";
	   
		 ArrayList<HashMap<String, String>> arr = new ArrayList<HashMap<String,String>>();
			Cursor cu1 = G.db.mydb.rawQuery(sql, null);
			cu1.moveToFirst();
			
					for(int i=0;i<cu1.getCount();i++)
					{
						String id =  String.valueOf(cu1.getInt(0));
						String idtitle=  String.valueOf(cu1.getInt(1));
						String title =  cu1.getString(2);
						String idsubtitle =  String.valueOf(cu1.getInt(3));
						String subtitle =  cu1.getString(4);
						String row =  String.valueOf(cu1.getInt(5));
						String subject =  cu1.getString(6);
						String arabi =  cu1.getString(7);
						String tarjomeh =  cu1.getString(8);
						String map =  cu1.getString(9);
						String isfavorite =  String.valueOf(cu1.getInt(10));
						String isdelete =  String.valueOf(cu1.getInt(11));
						
						HashMap<String, String> hash_info = new HashMap<String, String>();
						hash_info.put("id", id);
						hash_info.put("id_title", idtitle);
						hash_info.put("title", title);
						hash_info.put("id_subtitle", idsubtitle);
						hash_info.put("subtitle", subtitle);
						hash_info.put("row", row);
						hash_info.put("subject", subject);
						hash_info.put("arabi", arabi);
						hash_info.put("tarjomeh", tarjomeh);
						hash_info.put("map", map);
						hash_info.put("isfavorite", isfavorite);
						hash_info.put("isdelete", isdelete);
						

						arr.add(hash_info);
						
						cu1.moveToNext();
					}
					

				cu1.close();
				return arr;
		}
   /**
    * Builds a string such as "3/8/" from the ids of non-deleted favorites and stores it in name of
    * tbl_status row 7. When there are no favorites the row is left unchanged.
    */
   public void set_id_favorite_in_tblstatus()
   {
	   if(get_countfavorite()!=0)
	   {
	        int id;
	        String str="";
	    	Cursor cursor = mydb.rawQuery("select id from tbl_info where isdelete=0 and isfavorite=1", null);
	    	
			// moveToFirst returns false on an empty cursor, so the while loop is skipped and str
			// stays empty.
			if (cursor.moveToFirst()) {

	    		  while (cursor.isAfterLast() == false)
	    		  {
	    		    id = cursor.getInt(0);
	    		    str=str+id+"/";
	    		    cursor.moveToNext();
	    		  }
	    	  }
			cursor.close();
			mydb.execSQL(" UPDATE tbl_status SET name='"+str+"' WHERE id=7");
	   }
   }
   /**
    * Reverses set_id_favorite_in_tblstatus. "favorite" in row 7 marks that no list is pending; any
    * other value is split on "/", each id is flagged, and the marker is written back so a repeat
    * call does nothing.
    */
   public void set_id_favorite_in_tblinfo()
   {
		 Cursor cu = mydb.rawQuery("select name from tbl_status where id=7",null);
	     cu.moveToFirst();
	     String favorits=cu.getString(0);
	     if(!favorits.equals("favorite"))
	     {
	    	 // Java's split drops trailing empty strings, so "3/8/" yields "3" and "8"; any part
	    	 // that is not a number makes parseInt throw.
	    	 String[] id_ar=favorits.split("/");
	    	 for(int i=0;i<id_ar.length;i++)
	    	 {
	    		 int id=Integer.parseInt(id_ar[i]);
	    		 mydb.execSQL(" UPDATE tbl_info SET isfavorite=1 WHERE id="+id);
	    	 }
	    	 mydb.execSQL(" UPDATE tbl_status SET name='favorite' WHERE id=7");
	     }
	     cu.close();
   }

    public void update_tblstatus_value(int id,int value)
    {
   	   // Updates value in the tbl_status row with this id; other columns are left unchanged.
   	   mydb.execSQL(" UPDATE tbl_status SET value="+value+" WHERE id="+id);	
    }
    public void truncate_table(String tbl)
    {
   	   // Deletes every row but keeps the table; the argument is placed straight into the SQL, so
   	   // it must be a table name.
   	   mydb.execSQL("delete from "+tbl);	
    }
    /**
     * Clears the three content tables but not tbl_status, so its flags, counters and any saved
     * favorite list in row 7 remain.
     */
    public void truncate_tables()
    {
      	mydb.execSQL("delete from tbl_info");   	
      	mydb.execSQL("delete from tbl_places_info");   	
      	mydb.execSQL("delete from tbl_sliderinfo");   	
    }
    /**
     * The getters below each read one column from tbl_status row 1 and throw if that row is
     * missing.
     */
    public int get_isstart()
    {
		 Cursor cu = mydb.rawQuery("select isstart from tbl_status where id=1",null);
	     cu.moveToFirst();
	     int isstart =cu.getInt(0);
	     cu.close();   	
    	return isstart;
    }
    public int get_id_update()
    {
		 Cursor cu = mydb.rawQuery("select id_update from tbl_status where id=1",null);
	     cu.moveToFirst();
	     int id_update =cu.getInt(0);
	     cu.close();   	
    	return id_update;
    }
    public int get_id_update_app()
    {
		 Cursor cu = mydb.rawQuery("select id_update_app from tbl_status where id=1",null);
	     cu.moveToFirst();
	     int id_update_app =cu.getInt(0);
	     cu.close();   	
    	return id_update_app;
    }
  
    /**
     * Sets isstart to 1 in row 1; no method here sets it back to 0.
     */
    public void update_isstart()
    {
   	   mydb.execSQL(" UPDATE tbl_status SET isstart=1 WHERE id=1");	
    }
    /**
     * Replaces id_update in row 1 with the given number.
     */
    public void update_idupdate(int id_update_host)
    {
   	   mydb.execSQL(" UPDATE tbl_status SET id_update="+id_update_host+" WHERE id=1");	
    }
    /**
     * Replaces id_update_app in row 1 with the given number.
     */
    public void update_idupdate_app(int id_update_app_Host)
    {
   	 mydb.execSQL(" UPDATE tbl_status SET id_update_app="+id_update_app_Host+" WHERE id=1");	
    }
    
   /**
    * Same as get_title_from_tblsliderinfo, but titles come from the distinct (id_title, title)
    * pairs of tbl_info.
    */
   public ArrayList<HashMap<String, String>> get_title_from_tblinfo()
	{
		ArrayList<HashMap<String, String>> arr = new ArrayList<HashMap<String, String>>();
		Cursor cu1 = G.db.mydb.rawQuery("select distinct id_title,title from tbl_info where id_title>1", null);
		cu1.moveToFirst();
		
				for(int i=0;i<cu1.getCount();i++)
				{
					String id_title =  String.valueOf(cu1.getInt(0));
					String title =  cu1.getString(1);
					HashMap<String, String> hash_info = new HashMap<String, String>();
					int tedad=get_tedadghesmat(cu1.getInt(0));
					String tedadghesmat= String.valueOf(tedad);
					hash_info.put("id_title", id_title);
					hash_info.put("title", title);
					hash_info.put("tedadghesmat", tedadghesmat);
					

					arr.add(hash_info);
					
					cu1.moveToNext();
				}
				
			cu1.close();
			return arr;
	}
   public String get_titleSlider(int position_slider)
   {
		 // Reads the first row at this slider position; an unknown position leaves the cursor
		 // empty and getString throws.
		 Cursor cu = mydb.rawQuery("select title from tbl_sliderinfo where position_slider="+position_slider,null);
	     cu.moveToFirst();
	     String titleSlider =cu.getString(0);
	     cu.close();   	
   	return titleSlider;
   }
   public String get_detailSlider(int position_slider)
   {
		 // Like get_titleSlider, but returns the detail_slider column.
		 Cursor cu = mydb.rawQuery("select detail_slider from tbl_sliderinfo where position_slider="+position_slider,null);
	     cu.moveToFirst();
	     String detailSlider =cu.getString(0);
	     cu.close();   	
   	return detailSlider;
   }
    
}
