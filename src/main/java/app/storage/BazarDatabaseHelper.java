/*
 * Keeps a local SQLite database of three tables: MYBAZAR, with rows of name, open and close times,
 * result and icon, and PATTI_TABLE and PATTI_TABLEJ, which each pair an AKADA key with PATTI
 * values. SQLiteOpenHelper calls onCreate when the database file is first created, and that builds
 * all three tables. The insert methods bind their values as arguments and turn any exception into
 * a false result. The lookups return every PATTI stored for one AKADA key. The short methods near
 * the end only forward: getPattisByAkda to PATTI_TABLE, and all the others to PATTI_TABLEJ.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class BazarDatabaseHelper extends SQLiteOpenHelper {
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // BAZAR_ID and PATTI_ID are INTEGER PRIMARY KEY, so SQLite assigns them whenever an insert
        // leaves them out, as every insert here does.
        sqLiteDatabase.execSQL("CREATE TABLE MYBAZAR (BAZAR_ID INTEGER PRIMARY KEY, BAZAR_NAME VARCHAR(100),OPENTIME VARCHAR(100),CLOSETIME VARCHAR(100), RESULT VARCHAR(100), ICON VARCHAR(100));");
        sqLiteDatabase.execSQL("CREATE TABLE PATTI_TABLE (PATTI_ID INTEGER PRIMARY KEY, PATTI VARCHAR(100),AKADA VARCHAR(100));");
        sqLiteDatabase.execSQL("CREATE TABLE PATTI_TABLEJ (PATTI_ID INTEGER PRIMARY KEY, PATTI VARCHAR(100),AKADA VARCHAR(100));");
        System.out.println("Created");
    }

    public BazarDatabaseHelper(Context context) {
        // The file is named BAZAR1.db at version 1; SQLiteOpenHelper calls onUpgrade on an
        // existing file only when this version number is raised.
        super(context, "BAZAR1.db", null, 1);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i1, int i2) {

        onCreate(sqLiteDatabase);

    }

    public boolean insertBazar(String name, String ot, String ct, String result,int icon) {
        SQLiteDatabase sl = this.getWritableDatabase();
        String ins = "INSERT INTO MYBAZAR ( BAZAR_NAME , OPENTIME , CLOSETIME , RESULT , ICON) VALUES ( ? , ? , ? , ? , ? );";
        try
        {
            // The icon int is bound as text for the VARCHAR ICON column, and any exception from
            // execSQL lands in the catch and becomes false.
            sl.execSQL(ins, new Object[]{name, ot, ct, result, String.valueOf(icon)});
            System.out.println("data saved successfully");
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public boolean insertPatti(String a, String p)
    {
        SQLiteDatabase sl = this.getWritableDatabase();
        String ins = "INSERT INTO PATTI_TABLE ( AKADA , PATTI) VALUES ( ? , ? );";
        try
        {
            sl.execSQL(ins, new Object[]{a, p});
            System.out.println("data saved successfully");
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    public boolean insertPattiJ(String a, String p)
    {
        SQLiteDatabase sl = this.getWritableDatabase();
        String ins = "INSERT INTO PATTI_TABLEJ ( AKADA , PATTI) VALUES ( ? , ? );";
        try
        {
            sl.execSQL(ins, new Object[]{a, p});
            System.out.println("data saved successfully");
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    public void clearPattiJ()
    {
        SQLiteDatabase sl = this.getWritableDatabase();
        // A null where clause deletes every row of PATTI_TABLEJ.
        sl.delete("PATTI_TABLEJ",null,null);
    }

    public ArrayList<String> getPatti(String a)
    {
        SQLiteDatabase sl = this.getWritableDatabase();
        ArrayList<String> aa = new ArrayList<>();
        // a null key never matches a row
        if (a == null)
        {
            return aa;
        }
        // The key is bound as an argument. For example, if AKADA "1" was stored twice with pattis
        // "100" and "119", both come back in the order SQLite returns them.
        Cursor xx = sl.rawQuery("SELECT PATTI  FROM PATTI_TABLE WHERE AKADA = ?;", new String[]{a});
        while (xx.moveToNext())
        {
            aa.add(xx.getString(0));
        }
        xx.close();
        return aa;
    }
    public ArrayList<String> getPattiJ(String a) {
        SQLiteDatabase sl = this.getWritableDatabase();
        ArrayList<String> aa = new ArrayList<>();
        // a null key never matches a row
        if (a == null) {
            return aa;
        }
        Cursor xx = sl.rawQuery("SELECT PATTI  FROM PATTI_TABLEJ WHERE AKADA = ?;", new String[]{a});
        while (xx.moveToNext()) {
            aa.add(xx.getString(0));
        }
        xx.close();
        return aa;
    }

    // other names the screens use for the patti tables
    public ArrayList<String> getPattisByAkda(String a) {
        // This reads PATTI_TABLE, while addJodi, insertNumber and insertAkdaPatti write
        // PATTI_TABLEJ, so rows added that way show up only through getPattiJ or getPattiList.
        return getPatti(a);
    }

    public boolean addJodi(String a, String p) {
        return insertPattiJ(a, p);
    }

    public boolean insertNumber(String a, String p) {
        return insertPattiJ(a, p);
    }

    public void clearData() {
        // clearData, deleteAll and clearAll each empty only PATTI_TABLEJ; PATTI_TABLE and MYBAZAR
        // keep their rows.
        clearPattiJ();
    }

    public void deleteAll() {
        clearPattiJ();
    }

    public void clearAll() {
        clearPattiJ();
    }

    public boolean insertAkdaPatti(String a, String p) {
        return insertPattiJ(a, p);
    }

    public ArrayList<String> getPattiList(String a) {
        return getPattiJ(a);
    }
}
