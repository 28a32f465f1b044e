/*
 * Keeps a local SQLite database of eleven tables, each keyed by a text id with every other column
 * typed TEXT, and defines how that schema is created and rebuilt. Android's SQLiteOpenHelper calls
 * onCreate when the database has no schema yet, and onUpgrade when the stored version is lower
 * than DATABASE_VERSION. onUpgrade never migrates rows. It drops every table and recreates it
 * through onCreate, then drops and recreates a subset again according to the target version, so
 * every stored row is lost on any upgrade. The same CREATE TABLE text is written out in onCreate
 * and in each switch case, so a column change has to be copied to every place.
 */
package app.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.callbacks.CommonUtils;

/**
 * Callers reach the database through SQLiteOpenHelper's getReadableDatabase or
 * getWritableDatabase. The first of those calls on a fresh install or after a version bump is what
 * triggers onCreate or onUpgrade below.
 */
public final class DbObtalorHelper extends SQLiteOpenHelper {

    /**
     * File name handed to the framework. Changing it opens a separate, empty database file instead
     * of upgrading the existing one.
     */
    private static final String DATABASE_NAME = "DBObtalor.db";
    /**
     * Raising this value makes the framework call onUpgrade on the next open, with newVersion
     * equal to this number. The switch in onUpgrade picks its branch from it, so a value above 12
     * matches no case and only the initial full rebuild runs.
     */
    private static final int DATABASE_VERSION = 12;

    /**
     * The null cursor factory selects the framework's default cursors. No file is opened here;
     * opening waits until the first getReadableDatabase or getWritableDatabase call.
     */
    public DbObtalorHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates all eleven tables. The first eight are passed four at a time to
     * CommonUtils.execAllSql, and the last three use direct execSQL calls. These are plain CREATE
     * TABLE statements without IF NOT EXISTS, so they throw if any table is still present, which
     * is why onUpgrade drops everything before calling this. Because every non-id column has TEXT
     * affinity, a number written to qty, price or sub_total is stored as text. ORDER BY on such a
     * column therefore compares text, putting "10" before "9".
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        CommonUtils.execAllSql(db, "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)", "CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)", "CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)", "CREATE TABLE addform_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT,id_participant TEXT,id_order_detail TEXT)");
        CommonUtils.execAllSql(db, "CREATE TABLE review_rating_more_table(id TEXT PRIMARY KEY,id_review_type TEXT,rating TEXT)", "CREATE TABLE order_ticket_hotel_table(id TEXT PRIMARY KEY,id_room_type TEXT,id_room TEXT,room_name TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT)", "CREATE TABLE guest_order_hotel_table(id TEXT PRIMARY KEY,type TEXT,age TEXT,qty TEXT,created_at TEXT)", "CREATE TABLE guest_order_hotel_temp_table(id TEXT PRIMARY KEY,type TEXT,age TEXT,qty TEXT,created_at TEXT)");
        // This is the widest table, with fourteen columns. Coordinates, dates and counts are all
        // kept as text, so any parsing happens in the code that reads them.
        db.execSQL("CREATE TABLE recently_searched_hotel_table(id TEXT PRIMARY KEY,title TEXT,description TEXT,type TEXT,total_property TEXT,slug TEXT,check_in_date TEXT,check_out_date TEXT,room TEXT,adult TEXT,children TEXT,lat TEXT,lng TEXT,created_at TEXT)");
        db.execSQL("CREATE TABLE recently_searched_carrental_table(id TEXT PRIMARY KEY,title TEXT,set_driver TEXT,type TEXT,pickup_date TEXT,slug TEXT,pickup_hour TEXT,pickup_minute TEXT,created_at TEXT)");
        db.execSQL("CREATE TABLE order_ticket_streaming_table(id TEXT PRIMARY KEY,id_streaming_ticket TEXT,id_product TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)");
    }

    /**
     * The framework passes the stored version as oldVersion and the constructor's version as
     * newVersion, currently 12. oldVersion is never read. An upgrade from 3 to 12 and one from 11
     * to 12 therefore run exactly the same statements and end with the same eleven empty tables.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rebuild every table first, then rebuild again per target version
        try {
            // IF EXISTS keeps a drop from throwing when an older schema never had that table. All
            // eleven tables are dropped before onCreate runs, because its CREATE statements would
            // fail on any table that is still present.
            db.execSQL("DROP TABLE IF EXISTS order_ticket_event_table");
            db.execSQL("DROP TABLE IF EXISTS order_ticket_expen_table");
            db.execSQL("DROP TABLE IF EXISTS feedbackform_certif_answer_table");
            db.execSQL("DROP TABLE IF EXISTS addform_answer_table");
            db.execSQL("DROP TABLE IF EXISTS review_rating_more_table");
            db.execSQL("DROP TABLE IF EXISTS order_ticket_hotel_table");
            db.execSQL("DROP TABLE IF EXISTS guest_order_hotel_table");
            db.execSQL("DROP TABLE IF EXISTS guest_order_hotel_temp_table");
            db.execSQL("DROP TABLE IF EXISTS recently_searched_hotel_table");
            db.execSQL("DROP TABLE IF EXISTS recently_searched_carrental_table");
            db.execSQL("DROP TABLE IF EXISTS order_ticket_streaming_table");
            // Recreates all eleven tables, empty. An exception from any drop or from onCreate is
            // caught and discarded, so control always reaches the switch even with a partly built
            // schema. For example, if the third DROP threw, the first two tables would be gone,
            // onCreate would be skipped, and only the switch branch would put tables back.
            onCreate(db);
        } catch (Exception e) {}

        // Every case ends in break or is the last case, so exactly one branch runs, and there is
        // no default: a newVersion outside 1 to 12 keeps whatever the first block built. These
        // statements sit outside the try. An exception here leaves onUpgrade, the framework's
        // upgrade transaction is not committed, the new version is not recorded, and the upgrade
        // is tried again on the next open.
        switch (newVersion) {
            // Reached with the current DATABASE_VERSION. It drops the eleven tables that onCreate
            // made moments earlier and creates them again with identical definitions. When the
            // first block succeeded, the net result equals that block alone. When the first
            // block's exception was swallowed, this branch is what restores the full schema.
            case 12:
                // Each case lists its statements so that every table's DROP comes before its
                // CREATE. Keep that order when editing, since CREATE TABLE without IF NOT EXISTS
                // fails on a table that already exists.
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "DROP TABLE IF EXISTS feedbackform_certif_answer_table", "DROP TABLE IF EXISTS addform_answer_table");
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS review_rating_more_table", "DROP TABLE IF EXISTS order_ticket_hotel_table", "DROP TABLE IF EXISTS guest_order_hotel_table", "DROP TABLE IF EXISTS guest_order_hotel_temp_table");
                // The last three drops share a call with the first create.
                // order_ticket_event_table was already dropped in this case's first call, so
                // creating it here is valid.
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS recently_searched_hotel_table", "DROP TABLE IF EXISTS recently_searched_carrental_table", "DROP TABLE IF EXISTS order_ticket_streaming_table", "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)");
                CommonUtils.execAllSql(db, "CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)", "CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)", "CREATE TABLE addform_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT,id_participant TEXT,id_order_detail TEXT)", "CREATE TABLE review_rating_more_table(id TEXT PRIMARY KEY,id_review_type TEXT,rating TEXT)");
                CommonUtils.execAllSql(db, "CREATE TABLE order_ticket_hotel_table(id TEXT PRIMARY KEY,id_room_type TEXT,id_room TEXT,room_name TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT)", "CREATE TABLE guest_order_hotel_table(id TEXT PRIMARY KEY,type TEXT,age TEXT,qty TEXT,created_at TEXT)", "CREATE TABLE guest_order_hotel_temp_table(id TEXT PRIMARY KEY,type TEXT,age TEXT,qty TEXT,created_at TEXT)", "CREATE TABLE recently_searched_hotel_table(id TEXT PRIMARY KEY,title TEXT,description TEXT,type TEXT,total_property TEXT,slug TEXT,check_in_date TEXT,check_out_date TEXT,room TEXT,adult TEXT,children TEXT,lat TEXT,lng TEXT,created_at TEXT)");
                // After this line and the next, all eleven tables exist again.
                db.execSQL("CREATE TABLE recently_searched_carrental_table(id TEXT PRIMARY KEY,title TEXT,set_driver TEXT,type TEXT,pickup_date TEXT,slug TEXT,pickup_hour TEXT,pickup_minute TEXT,created_at TEXT)");
                db.execSQL("CREATE TABLE order_ticket_streaming_table(id TEXT PRIMARY KEY,id_streaming_ticket TEXT,id_product TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)");
                break;
            // Runs the same statements in the same order as case 12, so a target of 11 also yields
            // the full eleven-table schema.
            case 11:
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "DROP TABLE IF EXISTS feedbackform_certif_answer_table", "DROP TABLE IF EXISTS addform_answer_table");
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS review_rating_more_table", "DROP TABLE IF EXISTS order_ticket_hotel_table", "DROP TABLE IF EXISTS guest_order_hotel_table", "DROP TABLE IF EXISTS guest_order_hotel_temp_table");
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS recently_searched_hotel_table", "DROP TABLE IF EXISTS recently_searched_carrental_table", "DROP TABLE IF EXISTS order_ticket_streaming_table", "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)");
                CommonUtils.execAllSql(db, "CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)", "CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)", "CREATE TABLE addform_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT,id_participant TEXT,id_order_detail TEXT)", "CREATE TABLE review_rating_more_table(id TEXT PRIMARY KEY,id_review_type TEXT,rating TEXT)");
                CommonUtils.execAllSql(db, "CREATE TABLE order_ticket_hotel_table(id TEXT PRIMARY KEY,id_room_type TEXT,id_room TEXT,room_name TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT)", "CREATE TABLE guest_order_hotel_table(id TEXT PRIMARY KEY,type TEXT,age TEXT,qty TEXT,created_at TEXT)", "CREATE TABLE guest_order_hotel_temp_table(id TEXT PRIMARY KEY,type TEXT,age TEXT,qty TEXT,created_at TEXT)", "CREATE TABLE recently_searched_hotel_table(id TEXT PRIMARY KEY,title TEXT,description TEXT,type TEXT,total_property TEXT,slug TEXT,check_in_date TEXT,check_out_date TEXT,room TEXT,adult TEXT,children TEXT,lat TEXT,lng TEXT,created_at TEXT)");
                db.execSQL("CREATE TABLE recently_searched_carrental_table(id TEXT PRIMARY KEY,title TEXT,set_driver TEXT,type TEXT,pickup_date TEXT,slug TEXT,pickup_hour TEXT,pickup_minute TEXT,created_at TEXT)");
                db.execSQL("CREATE TABLE order_ticket_streaming_table(id TEXT PRIMARY KEY,id_streaming_ticket TEXT,id_product TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)");
                break;
            // Drops and recreates ten tables. order_ticket_streaming_table is neither dropped nor
            // created here. It stays as the empty table onCreate just made, or stays absent if the
            // first block failed before creating it.
            case 10:
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "DROP TABLE IF EXISTS feedbackform_certif_answer_table", "DROP TABLE IF EXISTS addform_answer_table");
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS review_rating_more_table", "DROP TABLE IF EXISTS order_ticket_hotel_table", "DROP TABLE IF EXISTS guest_order_hotel_table", "DROP TABLE IF EXISTS guest_order_hotel_temp_table");
                // This call finishes the drops with the car rental search table, then begins the
                // creates with the two order ticket tables. The car rental create is the final
                // statement of this case.
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS recently_searched_hotel_table", "DROP TABLE IF EXISTS recently_searched_carrental_table", "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)", "CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)");
                CommonUtils.execAllSql(db, "CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)", "CREATE TABLE addform_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT,id_participant TEXT,id_order_detail TEXT)", "CREATE TABLE review_rating_more_table(id TEXT PRIMARY KEY,id_review_type TEXT,rating TEXT)", "CREATE TABLE order_ticket_hotel_table(id TEXT PRIMARY KEY,id_room_type TEXT,id_room TEXT,room_name TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT)");
                CommonUtils.execAllSql(db, "CREATE TABLE guest_order_hotel_table(id TEXT PRIMARY KEY,type TEXT,age TEXT,qty TEXT,created_at TEXT)", "CREATE TABLE guest_order_hotel_temp_table(id TEXT PRIMARY KEY,type TEXT,age TEXT,qty TEXT,created_at TEXT)", "CREATE TABLE recently_searched_hotel_table(id TEXT PRIMARY KEY,title TEXT,description TEXT,type TEXT,total_property TEXT,slug TEXT,check_in_date TEXT,check_out_date TEXT,room TEXT,adult TEXT,children TEXT,lat TEXT,lng TEXT,created_at TEXT)", "CREATE TABLE recently_searched_carrental_table(id TEXT PRIMARY KEY,title TEXT,set_driver TEXT,type TEXT,pickup_date TEXT,slug TEXT,pickup_hour TEXT,pickup_minute TEXT,created_at TEXT)");
                break;
            // Drops and recreates nine tables, ending with recently_searched_hotel_table.
            // recently_searched_carrental_table and order_ticket_streaming_table are left exactly
            // as the first block produced them.
            case 9:
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "DROP TABLE IF EXISTS feedbackform_certif_answer_table", "DROP TABLE IF EXISTS addform_answer_table");
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS review_rating_more_table", "DROP TABLE IF EXISTS order_ticket_hotel_table", "DROP TABLE IF EXISTS guest_order_hotel_table", "DROP TABLE IF EXISTS guest_order_hotel_temp_table");
                // The single hotel-search drop comes first in this call, before any creates. That
                // keeps each table's drop ahead of its create across this case's four calls.
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS recently_searched_hotel_table", "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)", "CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)", "CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)");
                CommonUtils.execAllSql(db, "CREATE TABLE addform_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT,id_participant TEXT,id_order_detail TEXT)", "CREATE TABLE review_rating_more_table(id TEXT PRIMARY KEY,id_review_type TEXT,rating TEXT)", "CREATE TABLE order_ticket_hotel_table(id TEXT PRIMARY KEY,id_room_type TEXT,id_room TEXT,room_name TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT)", "CREATE TABLE guest_order_hotel_table(id TEXT PRIMARY KEY,type TEXT,age TEXT,qty TEXT,created_at TEXT)");
                db.execSQL("CREATE TABLE guest_order_hotel_temp_table(id TEXT PRIMARY KEY,type TEXT,age TEXT,qty TEXT,created_at TEXT)");
                db.execSQL("CREATE TABLE recently_searched_hotel_table(id TEXT PRIMARY KEY,title TEXT,description TEXT,type TEXT,total_property TEXT,slug TEXT,check_in_date TEXT,check_out_date TEXT,room TEXT,adult TEXT,children TEXT,lat TEXT,lng TEXT,created_at TEXT)");
                break;
            // Drops and recreates five tables: the two order ticket tables, the two form answer
            // tables and review_rating_more_table. The other six are left as the first block built
            // them.
            case 8:
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "DROP TABLE IF EXISTS feedbackform_certif_answer_table", "DROP TABLE IF EXISTS addform_answer_table");
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS review_rating_more_table", "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)", "CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)", "CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)");
                db.execSQL("CREATE TABLE addform_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT,id_participant TEXT,id_order_detail TEXT)");
                db.execSQL("CREATE TABLE review_rating_more_table(id TEXT PRIMARY KEY,id_review_type TEXT,rating TEXT)");
                break;
            // Runs the same statements as case 8, touching the same five tables.
            case 7:
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "DROP TABLE IF EXISTS feedbackform_certif_answer_table", "DROP TABLE IF EXISTS addform_answer_table");
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS review_rating_more_table", "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)", "CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)", "CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)");
                db.execSQL("CREATE TABLE addform_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT,id_participant TEXT,id_order_detail TEXT)");
                db.execSQL("CREATE TABLE review_rating_more_table(id TEXT PRIMARY KEY,id_review_type TEXT,rating TEXT)");
                break;
            // Drops and recreates four tables: the two order ticket tables and the two form answer
            // tables. review_rating_more_table and the hotel, guest, search and streaming tables
            // remain from the first block.
            case 6:
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "DROP TABLE IF EXISTS feedbackform_certif_answer_table", "DROP TABLE IF EXISTS addform_answer_table");
                CommonUtils.execAllSql(db, "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)", "CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)", "CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)", "CREATE TABLE addform_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT,id_participant TEXT,id_order_detail TEXT)");
                break;
            // Drops and recreates three tables: order_ticket_expen_table, order_ticket_event_table
            // and feedbackform_certif_answer_table. The first call drops all three and then
            // creates the event table; the other two are created on the next lines.
            case 5:
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "DROP TABLE IF EXISTS feedbackform_certif_answer_table", "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)");
                db.execSQL("CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)");
                db.execSQL("CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)");
                break;
            // Runs the same statements as case 5 for the same three tables.
            case 4:
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "DROP TABLE IF EXISTS feedbackform_certif_answer_table", "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)");
                db.execSQL("CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)");
                db.execSQL("CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)");
                break;
            // Runs the same statements as cases 4 and 5.
            case 3:
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "DROP TABLE IF EXISTS feedbackform_certif_answer_table", "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)");
                db.execSQL("CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)");
                db.execSQL("CREATE TABLE feedbackform_certif_answer_table(id TEXT PRIMARY KEY,id_question TEXT,id_question_detail TEXT,id_event TEXT,answer TEXT,required TEXT)");
                break;
            // Only the two order ticket tables are dropped and recreated, in a single call that
            // puts both drops before both creates.
            case 2:
                CommonUtils.execAllSql(db, "DROP TABLE IF EXISTS order_ticket_expen_table", "DROP TABLE IF EXISTS order_ticket_event_table", "CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)", "CREATE TABLE order_ticket_expen_table(id TEXT PRIMARY KEY,id_voucher TEXT,id_ticket TEXT,title TEXT,description TEXT,qty TEXT,price_net_rate TEXT,price TEXT,disc TEXT,sub_total TEXT,category TEXT)");
                break;
            // Only order_ticket_event_table is rebuilt here, with direct execSQL calls. The drop
            // must stay above the create for the reason given at the start of the switch.
            case 1:
                db.execSQL("DROP TABLE IF EXISTS order_ticket_event_table");
                db.execSQL("CREATE TABLE order_ticket_event_table(id TEXT PRIMARY KEY,id_event_ticket TEXT,id_event TEXT,email TEXT,first_name TEXT,last_name TEXT,phone TEXT,qty TEXT,price TEXT,disc TEXT,sub_total TEXT,name_ticket TEXT)");
        }
    }
}
