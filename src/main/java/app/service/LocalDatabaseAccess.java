/*
 * Stores and reads locally kept ticket and hotel orders, hotel guest rows, form answers, review
 * ratings and recent searches in one SQLite database opened through DbObtalorHelper, and turns
 * their rows into the app's model objects. The int type given to the constructor picks the table
 * inside most methods. Each method has its own switch, and a type that a method does not list
 * falls to that method's own default table, so one type value can reach different tables in
 * different methods. open() must run before any other method, because every query and write uses
 * the database field it sets. Insert methods add one row per call, summary methods fold rows back
 * into totals with SUM and GROUP BY, and the methods that return a Cursor leave closing it to the
 * caller.
 */
package app.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import id.obtalor.android.app.model.ModelFeedbackCertifAnswer;
import id.obtalor.android.app.model.ModelFeedbackCertifAnswerSubmit;
import id.obtalor.android.app.model.ModelGuestOrderHotelSubmit;
import id.obtalor.android.app.model.ModelOrderTicketEvent;
import id.obtalor.android.app.model.ModelOrderTicketEventSubmit;
import id.obtalor.android.app.model.ModelOrderTicketExpen;
import id.obtalor.android.app.model.ModelOrderTicketExpenSubmit;
import id.obtalor.android.app.model.ModelOrderTicketHotel;
import id.obtalor.android.app.model.ModelOrderTicketHotelSubmit;
import id.obtalor.android.app.model.ModelOrderTicketStreaming;
import id.obtalor.android.app.model.ModelOrderTicketStreamingSubmit;
import id.obtalor.android.app.model.ModelRecentlySearchedCarRental;
import id.obtalor.android.app.model.ModelRecentlySearchedHotel;
import id.obtalor.android.app.model.ModelVisitTypeSubmit;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

/**
 * One instance serves one type value for its whole life, because type is final; to work on a table
 * another type selects, a caller needs a second instance.
 */
public final class LocalDatabaseAccess {
    /**
     * Null until open() assigns it; every method below dereferences it without a check.
     */
    public SQLiteDatabase database;
    public final DbObtalorHelper helper;
    /**
     * Chooses the branch in each method's switch. For example, clearNamedTable maps 0 to
     * addform_answer_table and 9 to recently_searched_hotel_table, while getOrderSubmitList sends
     * 9 to its default and reads review_rating_more_table.
     */
    public final int type;

    /**
     * Every value of type, listed or not, builds the same DbObtalorHelper, so the switch makes no
     * difference here; type only matters in the switches of the methods below.
     */
    public LocalDatabaseAccess(Context context, int type) {
        // Stored first so it is set before any later call, since the final field cannot be changed
        // afterwards.
        this.type = type;
        switch (type){
            case 1:
                helper = new DbObtalorHelper(context);
                break;
            case 2:
                helper = new DbObtalorHelper(context);
                break;
            case 3:
                helper = new DbObtalorHelper(context);
                break;
            case 4:
                helper = new DbObtalorHelper(context);
                break;
            case 5:
                helper = new DbObtalorHelper(context);
                break;
            case 6:
                helper = new DbObtalorHelper(context);
                break;
            case 7:
                helper = new DbObtalorHelper(context);
                break;
            case 8:
                helper = new DbObtalorHelper(context);
                break;
            case 9:
                helper = new DbObtalorHelper(context);
                break;
            case 10:
                helper = new DbObtalorHelper(context);
                break;
            default:
                helper = new DbObtalorHelper(context);
                break;
        }


    }

    /**
     * Every branch, including the default, calls getWritableDatabase on the shared helper, so any
     * type gets a writable handle. The helper creates or upgrades the schema on that call.
     */
    public final void open() {
        switch (type){
            case 0:
                // The reads below also use this writable handle.
                this.database = helper.getWritableDatabase();
                break;
            case 1:
                this.database = helper.getWritableDatabase();
                break;
            case 2:
                this.database = helper.getWritableDatabase();
                break;
            case 3:
                this.database = helper.getWritableDatabase();
                break;
            case 4:
                this.database = helper.getWritableDatabase();
                break;
            case 5:
                this.database = helper.getWritableDatabase();
                break;
            case 6:
                this.database = helper.getWritableDatabase();
                break;
            case 7:
                this.database = helper.getWritableDatabase();
                break;
            case 8:
                this.database = helper.getWritableDatabase();
                break;
            case 9:
                this.database = helper.getWritableDatabase();
                break;
            default:
                this.database = helper.getWritableDatabase();
                break;
        }

    }


    /**
     * Deletes every row of one table: type 0 clears addform_answer_table, type 4 clears
     * order_ticket_event_table, and any other type clears order_ticket_streaming_table. For
     * example, type 2 reaches the default branch and empties the streaming table, not a guest
     * table. The result stays 0 when the table is missing and otherwise holds what delete returns.
     */
    public final Integer clearDefaultTable() {
        Integer result = 0;

        switch (type){
            case 0:
                // Looks the table up in sqlite_master first, because a DELETE on a table that does
                // not exist would throw instead of doing nothing.
                Cursor EmptyTable = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master where tbl_name = 'addform_answer_table'", null);
                if (EmptyTable != null) {
                    // A count above zero means the name was found in sqlite_master; zero means the
                    // table does not exist, so no delete is tried.
                    if (EmptyTable.getCount() > 0) {

                        result = database.delete("addform_answer_table", null, null);
                    }
                    EmptyTable.close();
                }
                break;

            case 4:
                Cursor EmptyTable2 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'order_ticket_event_table'", null);
                if (EmptyTable2 != null) {
                    if (EmptyTable2.getCount() > 0) {

                        result = database.delete("order_ticket_event_table", null, null);
                    }
                    EmptyTable2.close();
                }
                break;

            default:
                Cursor EmptyTable3 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'order_ticket_streaming_table'", null);
                if (EmptyTable3 != null) {
                    if (EmptyTable3.getCount() > 0) {

                        result = database.delete("order_ticket_streaming_table", null, null);
                    }
                    EmptyTable3.close();
                }
                break;
        }

        return result;
    }

    /**
     * Same existence-checked wipe as clearDefaultTable, but with one branch per type: 0 addform
     * answers, 1 certificate feedback answers, 2 guest order, 3 guest order temp, 4 event, 5
     * expen, 6 hotel, 7 streaming, 8 recent car rental, 9 recent hotel searches. Any other type,
     * such as 10 or -1, clears review_rating_more_table.
     */
    public final Integer clearNamedTable() {
        Integer result = 0;

        switch (type){
            case 0:
                /**
                 * Clear the table only if it exists
                 */

                Cursor EmptyTable = database.rawQuery("select DISTINCT tbl_name FROM sqlite_master where tbl_name = 'addform_answer_table'", null);
                if (EmptyTable != null) {
                    if (EmptyTable.getCount() > 0) {
                        EmptyTable.close();
                        // The delete has no WHERE clause, so it removes every row in the table,
                        // not just rows tied to one order.
                        result = database.delete("addform_answer_table", null, null);
                    }
                    EmptyTable.close();
                }
                break;
            case 1:
                Cursor EmptyTable1 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'feedbackform_certif_answer_table'", null);
                if (EmptyTable1 != null) {
                    if (EmptyTable1.getCount() > 0) {
                        EmptyTable1.close();
                        result = database.delete("feedbackform_certif_answer_table", null, null);
                    }
                    EmptyTable1.close();
                }
                break;

            case 2:
                Cursor EmptyTable2 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'guest_order_hotel_table'", null);
                if (EmptyTable2 != null) {
                    if (EmptyTable2.getCount() > 0) {
                        EmptyTable2.close();
                        result = database.delete("guest_order_hotel_table", null, null);
                    }
                    EmptyTable2.close();
                }
                break;

            case 3:
                Cursor EmptyTable3 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'guest_order_hotel_temp_table'", null);
                if (EmptyTable3 != null) {
                    if (EmptyTable3.getCount() > 0) {
                        EmptyTable3.close();
                        result = database.delete("guest_order_hotel_temp_table", null, null);
                    }
                    EmptyTable3.close();
                }
                break;

            case 4:
                Cursor EmptyTable4 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'order_ticket_event_table'", null);
                if (EmptyTable4 != null) {
                    if (EmptyTable4.getCount() > 0) {
                        EmptyTable4.close();
                        result = database.delete("order_ticket_event_table", null, null);
                    }
                    EmptyTable4.close();
                }
                break;

            case 5:
                Cursor EmptyTable5 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'order_ticket_expen_table'", null);
                if (EmptyTable5 != null) {
                    if (EmptyTable5.getCount() > 0) {
                        EmptyTable5.close();
                        result = database.delete("order_ticket_expen_table", null, null);
                    }
                    EmptyTable5.close();
                }
                break;

            case 6:
                Cursor EmptyTable6 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'order_ticket_hotel_table'", null);
                if (EmptyTable6 != null) {
                    if (EmptyTable6.getCount() > 0) {
                        EmptyTable6.close();
                        result = database.delete("order_ticket_hotel_table", null, null);
                    }
                    EmptyTable6.close();
                }
                break;

            case 7:
                Cursor EmptyTable7 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'order_ticket_streaming_table'", null);
                if (EmptyTable7 != null) {
                    if (EmptyTable7.getCount() > 0) {
                        EmptyTable7.close();
                        result = database.delete("order_ticket_streaming_table", null, null);
                    }
                    EmptyTable7.close();
                }
                break;

            case 8:
                Cursor EmptyTable8 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'recently_searched_carrental_table'", null);
                if (EmptyTable8 != null) {
                    if (EmptyTable8.getCount() > 0) {
                        EmptyTable8.close();
                        result = database.delete("recently_searched_carrental_table", null, null);
                    }
                    EmptyTable8.close();
                }
                break;

            case 9:
                Cursor EmptyTable9 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'recently_searched_hotel_table'", null);
                if (EmptyTable9 != null) {
                    if (EmptyTable9.getCount() > 0) {
                        EmptyTable9.close();
                        result = database.delete("recently_searched_hotel_table", null, null);
                    }
                    EmptyTable9.close();
                }
                break;

                default:
                    Cursor EmptyTable11 = database.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'review_rating_more_table'", null);
                    if (EmptyTable11 != null) {
                        if (EmptyTable11.getCount() > 0) {
                            EmptyTable11.close();
                            result = database.delete("review_rating_more_table", null, null);
                        }
                        EmptyTable11.close();
                    }
                    break;
        }


        return result;
    }

    /**
     * Adds one guest row: type 2 writes to guest_order_hotel_table and any other type to
     * guest_order_hotel_temp_table. The parameter named type is the guest kind stored in the row;
     * the table is chosen by this.type. Returns false when insert reports failure with -1.
     */
    public final boolean insertGuestOrder(String id, String type, String age, String created_at){
        switch (this.type){
            case 2:
                ContentValues values = new ContentValues();
                values.put("id", id);
                values.put("type", type);
                values.put("age", age);
                // qty is always "1", so each call counts as exactly one guest.
                // getTotalQtyItemByType sums these, so three calls with the same guest kind give a
                // total of 3.
                values.put("qty", "1");
                values.put("created_at", created_at);
                long INSERTED2 = database.insert("guest_order_hotel_table", null, values);
                return INSERTED2 != -1;

            default:
                ContentValues values2 = new ContentValues();
                values2.put("id", id);
                values2.put("type", type);
                values2.put("age", age);
                values2.put("qty", "1");
                values2.put("created_at", created_at);
                // The temp table is the working copy: copyGuestOrderMainToTemp fills it and
                // copyGuestOrderTempToMain writes it back.
                long INSERTED3 = database.insert("guest_order_hotel_temp_table", null, values2);
                return INSERTED3 != -1;

        }



    }

    /**
     * Adds a rating row with rating "0"; getOrderSubmitList reads these rows back in its default
     * branch. The insert result is not returned, so a failed insert goes unreported to the caller.
     */
    public final void insertReviewRating(String id, String id_review_type){
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("id_review_type", id_review_type);
        values.put("rating", "0");

        database.insert("review_rating_more_table", null, values);
    }

    /**
     * Type 6 stores a hotel room order, every other type a recently searched car rental;
     * the parameters are read in the column order of the chosen table.
     */
    public final boolean insertHotelRoomOrRecentCarRental(String id, String id_room_type_or_title, String id_room_or_set_driver,
            String room_name_or_type, String description_or_pickup_date, String price_net_rate_or_slug,
            String price_or_pickup_hour, String disc_or_pickup_minute, String qty_or_created_at){
        // Only type 6 writes a hotel room line; every other type, not just 8, writes a recent car
        // rental search.
        switch (this.type){
            case 6:
                ContentValues values = new ContentValues();
                values.put("id", id);
                values.put("id_room_type", id_room_type_or_title);
                values.put("id_room", id_room_or_set_driver);
                values.put("room_name", room_name_or_type);
                values.put("description", description_or_pickup_date);
                values.put("price_net_rate", price_net_rate_or_slug);
                values.put("price", price_or_pickup_hour);
                values.put("disc", disc_or_pickup_minute);
                values.put("qty", qty_or_created_at);
                // qty is read from the same argument that the car rental branch stores as
                // created_at; only this branch treats it as a count.
                int qty = ClassLib.konv_str_int(qty_or_created_at);
                // sub_total is computed with integer arithmetic from the konv_str_int results. If
                // these give price 500, disc 50 and qty 2, sub_total is (500 - 50) * 2 = 900,
                // which getTotalSubtotal and getHotelTicketSummaries later add up.
                values.put("sub_total", (ClassLib.konv_str_int(price_or_pickup_hour) - ClassLib.konv_str_int(disc_or_pickup_minute)) * qty);
                long INSERTED = database.insert("order_ticket_hotel_table", null, values);
                // insert returns -1 when it fails, so true means a row was stored.
                return INSERTED != -1;

            default:
                ContentValues values2 = new ContentValues();
                values2.put("id", id);
                values2.put("title", id_room_type_or_title);
                values2.put("set_driver", id_room_or_set_driver);
                values2.put("type", room_name_or_type);
                values2.put("pickup_date", description_or_pickup_date);
                values2.put("slug", price_net_rate_or_slug);
                values2.put("pickup_hour", price_or_pickup_hour);
                values2.put("pickup_minute", disc_or_pickup_minute);
                values2.put("created_at", qty_or_created_at);
                // The recent-search row is added as new even if the title already exists;
                // updateRecentlySearchedCreatedAt is the method that refreshes an existing title
                // instead.
                long INSERTED2 = database.insert("recently_searched_carrental_table", null, values2);
                return INSERTED2 != -1;
        }
    }



    /**
     * Returns a raw ArrayList whose element class depends on type: 2 gives
     * ModelGuestOrderHotelSubmit, 4 ModelOrderTicketEventSubmit, 5 ModelOrderTicketExpenSubmit, 6
     * ModelOrderTicketHotelSubmit, 7 ModelOrderTicketStreamingSubmit, and any other type
     * ModelVisitTypeSubmit from review_rating_more_table. Callers must cast to match; type 3, for
     * example, returns review ratings, not the temp guest table.
     */
    public final ArrayList getOrderSubmitList(){
        switch (type){
            case 2:
                ArrayList<ModelGuestOrderHotelSubmit> lists = new ArrayList<>();
                lists.clear();
                String SELECT_GUEST_ORDER_TABLE = "SELECT guest_order_hotel_table.* FROM guest_order_hotel_table";
                // Reads every row with no filter or ORDER BY, so the list follows SQLite's storage
                // order.
                Cursor cursorOrder = database.rawQuery(SELECT_GUEST_ORDER_TABLE, null);

                // Columns are read by position, so these indexes follow the column order of each
                // table as DbObtalorHelper creates it. Adding or moving a column there shifts every
                // positional read in this class.
                if (cursorOrder.moveToFirst()) {
                    // A do-while after moveToFirst reads the first row before advancing, so an
                    // empty table skips the loop and returns an empty list.
                    do {
                        ModelGuestOrderHotelSubmit modelOrder = new ModelGuestOrderHotelSubmit();
                        modelOrder.setId(cursorOrder.getString(0));
                        modelOrder.setType(cursorOrder.getString(1));
                        modelOrder.setAge(cursorOrder.getString(2));
                        modelOrder.setQty(cursorOrder.getString(3));
                        modelOrder.setCreated_at(cursorOrder.getString(4));
                        lists.add(modelOrder);

                    } while (cursorOrder.moveToNext());
                }
                cursorOrder.close();

                return lists;
            case 4:
                ArrayList<ModelOrderTicketEventSubmit> lists2 = new ArrayList<>();
                lists2.clear();
                String SELECT_ORDERLIST_TABLE2 = "SELECT order_ticket_event_table.* FROM order_ticket_event_table";
                Cursor cursorOrder2 = database.rawQuery(SELECT_ORDERLIST_TABLE2, null);

                if (cursorOrder2.moveToFirst()) {
                    do {
                        ModelOrderTicketEventSubmit modelOrder2 = new ModelOrderTicketEventSubmit();
                        // Column 2, which getEventTicketSummaries reads as id_event, is skipped
                        // here, and so are the columns after disc, such as sub_total and
                        // name_ticket.
                        modelOrder2.setId(cursorOrder2.getString(0));
                        modelOrder2.setId_event_ticket(cursorOrder2.getString(1));
                        modelOrder2.setEmail(cursorOrder2.getString(3));
                        modelOrder2.setFirst_name(cursorOrder2.getString(4));
                        modelOrder2.setLast_name(cursorOrder2.getString(5));
                        modelOrder2.setPhone(cursorOrder2.getString(6));
                        modelOrder2.setQty(cursorOrder2.getString(7));
                        modelOrder2.setPrice(cursorOrder2.getString(8));
                        modelOrder2.setDisc(cursorOrder2.getString(9));
                        lists2.add(modelOrder2);

                    } while (cursorOrder2.moveToNext());
                }
                cursorOrder2.close();

                return lists2;
            case 5:
                ArrayList<ModelOrderTicketExpenSubmit> lists3 = new ArrayList<>();
                lists3.clear();
                String SELECT_ORDER_TABLE3 = "SELECT order_ticket_expen_table.* FROM order_ticket_expen_table";
                Cursor cursorOrder3 = database.rawQuery(SELECT_ORDER_TABLE3, null);

                if (cursorOrder3.moveToFirst()) {
                    do {
                        ModelOrderTicketExpenSubmit modelOrder3 = new ModelOrderTicketExpenSubmit();
                        // Column 9 is not read; category comes from column 10, so the expen table
                        // must keep at least 11 columns in this order.
                        modelOrder3.setId(cursorOrder3.getString(0));
                        modelOrder3.setId_voucher(cursorOrder3.getString(1));
                        modelOrder3.setId_ticket_price(cursorOrder3.getString(2));
                        modelOrder3.setTitle(cursorOrder3.getString(3));
                        modelOrder3.setDescription(cursorOrder3.getString(4));
                        modelOrder3.setQty(cursorOrder3.getString(5));
                        modelOrder3.setPrice_net_rate(cursorOrder3.getString(6));
                        modelOrder3.setPrice(cursorOrder3.getString(7));
                        modelOrder3.setDisc(cursorOrder3.getString(8));
                        modelOrder3.setCategory(cursorOrder3.getString(10));
                        lists3.add(modelOrder3);

                    } while (cursorOrder3.moveToNext());
                }
                cursorOrder3.close();

                return lists3;
            case 6:
                ArrayList<ModelOrderTicketHotelSubmit> lists4 = new ArrayList<>();
                lists4.clear();
                String SELECT_ORDERLIST_TABLE4 = "SELECT order_ticket_hotel_table.* FROM order_ticket_hotel_table";
                Cursor cursorOrder4 = database.rawQuery(SELECT_ORDERLIST_TABLE4, null);

                if (cursorOrder4.moveToFirst()) {
                    do {
                        ModelOrderTicketHotelSubmit modelOrder4 = new ModelOrderTicketHotelSubmit();
                        // Column 1, which getHotelTicketSummaries reads as id_room_type, is
                        // skipped; qty is read from column 5 here.
                        modelOrder4.setId(cursorOrder4.getString(0));
                        modelOrder4.setid_room(cursorOrder4.getString(2));
                        modelOrder4.setroom_name(cursorOrder4.getString(3));
                        modelOrder4.setDescription(cursorOrder4.getString(4));
                        modelOrder4.setQty(cursorOrder4.getString(5));
                        modelOrder4.setPrice_net_rate(cursorOrder4.getString(6));
                        modelOrder4.setPrice(cursorOrder4.getString(7));
                        modelOrder4.setDisc(cursorOrder4.getString(8));
                        lists4.add(modelOrder4);

                    } while (cursorOrder4.moveToNext());
                }
                cursorOrder4.close();

                return lists4;
            case 7:
                ArrayList<ModelOrderTicketStreamingSubmit> lists5 = new ArrayList<>();
                lists5.clear();
                String SELECT_ORDERLIST_TABLE5 = "SELECT order_ticket_streaming_table.* FROM order_ticket_streaming_table";
                Cursor cursorOrder5 = database.rawQuery(SELECT_ORDERLIST_TABLE5, null);

                if (cursorOrder5.moveToFirst()) {
                    do {
                        ModelOrderTicketStreamingSubmit modelOrder5 = new ModelOrderTicketStreamingSubmit();
                        modelOrder5.setId(cursorOrder5.getString(0));
                        // Column 1 holds the value insertOrderTicketStreaming stores as
                        // id_streaming_ticket, and it goes into setId_event_ticket; column 2,
                        // id_product, is skipped.
                        modelOrder5.setId_event_ticket(cursorOrder5.getString(1));
                        modelOrder5.setQty(cursorOrder5.getString(3));
                        modelOrder5.setPrice(cursorOrder5.getString(4));
                        modelOrder5.setDisc(cursorOrder5.getString(5));
                        lists5.add(modelOrder5);

                    } while (cursorOrder5.moveToNext());
                }
                cursorOrder5.close();

                return lists5;
            default:
                ArrayList<ModelVisitTypeSubmit> lists6 = new ArrayList<>();
                lists6.clear();
                String SELECT_ORDERLIST_TABLE6 = "SELECT review_rating_more_table.* FROM review_rating_more_table";
                Cursor cursorOrder6 = database.rawQuery(SELECT_ORDERLIST_TABLE6, null);

                if (cursorOrder6.moveToFirst()) {
                    do {
                        ModelVisitTypeSubmit modelOrder6 = new ModelVisitTypeSubmit();
                        // Rating comes back as the text stored, "0" when insertReviewRating
                        // created the row and nothing has changed it since.
                        modelOrder6.setId(cursorOrder6.getString(0));
                        modelOrder6.setId_review_type(cursorOrder6.getString(1));
                        modelOrder6.setRating(cursorOrder6.getString(2));
                        lists6.add(modelOrder6);

                    } while (cursorOrder6.moveToNext());
                }
                cursorOrder6.close();

                return lists6;
        }

    }

    /**
     * Adds one row per ticket unit for an event, with blank contact fields, qty "1" and disc "0".
     * Adding the same id_event_ticket twice stores two rows, which getEventTicketSummaries folds
     * into one entry with qty 2. Contact details are filled in later by updateEventOrderContact,
     * which matches on id.
     */
    public final boolean insertEventTicket(String id, String id_event_ticket, String  id_event, String price, String name_ticket){
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("id_event_ticket", id_event_ticket);
        values.put("id_event", id_event);
        values.put("email", "");
        values.put("first_name", "");
        values.put("last_name", "");
        values.put("phone", "");
        values.put("qty", "1");
        values.put("price", price);
        values.put("disc", "0");
        int qty =  ClassLib.konv_str_int("1");
        // With qty fixed at 1 and disc at "0", sub_total is just the float from
        // konv_string_float(price); for a price that converts to 75000, the stored sub_total is 1
        // * (75000 - 0) = 75000. getEventSubtotal sums this column as a float.
        values.put("sub_total", qty * (ClassLib.konv_string_float(price) - ClassLib.konv_string_float("0")));
        values.put("name_ticket", name_ticket);
        long INSERTED = database.insert("order_ticket_event_table", null, values);
        return INSERTED != -1;

    }

    /**
     * Adds one unit of a streaming ticket with qty "1". The id_streaming argument is stored as
     * id_streaming_ticket, the key used by getStreamingTicketSummaries, deleteTicketOrderAndGetId
     * and queryTicketsByKey.
     */
    public final boolean insertOrderTicketStreaming(String id, String id_streaming, String  id_product, String price, String disc, String name_ticket){
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("id_streaming_ticket", id_streaming);
        values.put("id_product", id_product);
        values.put("qty", "1");
        values.put("price", price);
        values.put("disc", disc);
        int qty =  ClassLib.konv_str_int("1");
        // Unlike the event insert, the discount is applied and the maths is integer: price "100"
        // and disc "20", if konv_str_int turns them into 100 and 20, give sub_total 1 * (100 - 20)
        // = 80.
        values.put("sub_total", qty * (ClassLib.konv_str_int(price) - ClassLib.konv_str_int(disc)));
        values.put("name_ticket", name_ticket);
        long INSERTED = database.insert("order_ticket_streaming_table", null, values);
        return INSERTED != -1;
    }

    /**
     * Appends every temp guest row to the main guest table, leaving the temp table untouched, so
     * calling it twice without clearing the main table first stores each guest twice.
     */
    public final Integer copyGuestOrderTempToMain(){
        // SELECT * copies columns by position, so both guest tables need the same column count and
        // order.
        String SELECT_GUEST_ORDER_TABLE2 = "INSERT INTO guest_order_hotel_table SELECT * FROM guest_order_hotel_temp_table";
        // The statement runs through rawQuery, and the cursor it returns is lazy; getCount is the
        // call that makes SQLite execute the INSERT before the cursor is closed.
        Cursor cursor = database.rawQuery(SELECT_GUEST_ORDER_TABLE2, null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Mirror of copyGuestOrderTempToMain in the other direction; existing temp rows are kept and
     * the main rows are added after them.
     */
    public final Integer copyGuestOrderMainToTemp(){
        String SELECT_GUEST_ORDER_TABLE2 = "INSERT INTO guest_order_hotel_temp_table SELECT * FROM guest_order_hotel_table";
        Cursor cursor = database.rawQuery(SELECT_GUEST_ORDER_TABLE2, null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Writes the four contact fields of the single event row whose id matches; qty, price,
     * sub_total and the ticket keys stay as they were. No row changes if the id is unknown.
     */
    public final void updateEventOrderContact(String id,String first_name,String last_name,String email, String phone){

        ContentValues cv = new ContentValues();

        cv.put("first_name", first_name);
        cv.put("last_name", last_name);
        cv.put("email", email);
        cv.put("phone", phone);

        String iid = id;

        database.update("order_ticket_event_table", cv, "id = ?", new String[] { iid });

    }

    /**
     * Sums sub_total of all event ticket rows for one id_event and returns it as a float, matching
     * the float sub_total written by insertEventTicket. An aggregate without GROUP BY always
     * returns one row, which holds NULL when no row matches.
     */
    public final float getEventSubtotal(String id_event) {
        float result = 0;
        String selectQuery2 = "SELECT SUM(sub_total) AS Total FROM order_ticket_event_table WHERE id_event = ?";
        Cursor cursor2 = database.rawQuery(selectQuery2, new String[] { String.valueOf(id_event) });
        if (cursor2.moveToFirst()) {
            // The column is found by its alias Total rather than by position.
            result = cursor2.getFloat(cursor2.getColumnIndex("Total"));
        } else {
            result = 0;
        }
        cursor2.close();
        return result;
    }

    /**
     * Same sum as getEventSubtotal but over streaming rows for one id_product, read back as an
     * int, which fits the integer sub_total insertOrderTicketStreaming writes.
     */
    public final int getStreamingSubtotal(String id_product) {
        int result = 0;
        String selectQuery2 = "SELECT SUM(sub_total) AS Total FROM order_ticket_streaming_table WHERE id_product = ?";
        Cursor cursor2 = database.rawQuery(selectQuery2, new String[] { String.valueOf(id_product) });
        if (cursor2.moveToFirst()) {
            result = cursor2.getInt(cursor2.getColumnIndex("Total"));
        } else {
            result = 0;
        }
        cursor2.close();
        return result;
    }

    /**
     * Builds one ModelOrderTicketEvent per distinct id_event_ticket across every event in the
     * table, with no filter on id_event. The result is a raw ArrayList whose elements must be cast
     * back by the caller.
     */
    public final ArrayList getEventTicketSummaries(){
        ArrayList<ModelOrderTicketEvent> listsOrder = new ArrayList<ModelOrderTicketEvent>();
        listsOrder.clear();
        // SQLite fills the columns outside the aggregate from one row of each group. So id, price
        // and disc describe a single ticket row, while columns 12 and 13 sum all of them.
        // Three rows of the same id_event_ticket, each with qty "1", give one entry with qty "3"
        // and the sub_total of all three rows.
        String SELECT_ORDERLIST_TABLE = "SELECT order_ticket_event_table.*, SUM(qty), SUM(sub_total) FROM order_ticket_event_table GROUP BY id_event_ticket";
        Cursor cursorOrder = database.rawQuery(SELECT_ORDERLIST_TABLE, null);

        if (cursorOrder.moveToFirst()) {
            do {
                ModelOrderTicketEvent modelOrder = new ModelOrderTicketEvent();
                modelOrder.setId(cursorOrder.getString(0));
                modelOrder.setId_event_ticket(cursorOrder.getString(1));
                modelOrder.setId_event(cursorOrder.getString(2));
                modelOrder.setEmail(cursorOrder.getString(3));
                modelOrder.setFirst_name(cursorOrder.getString(4));
                modelOrder.setLast_name(cursorOrder.getString(5));
                modelOrder.setPhone(cursorOrder.getString(6));

                // column 12 is the grouped SUM(qty)
                modelOrder.setQty(cursorOrder.getString(12));

                modelOrder.setPrice(cursorOrder.getString(8));
                modelOrder.setDisc(cursorOrder.getString(9));
                modelOrder.setSubtotal(cursorOrder.getString(13));
                // Column 11 is the table's own name_ticket, the last real column, which is why the
                // two aggregates start at 12.
                modelOrder.setName_ticket(cursorOrder.getString(11));

                listsOrder.add(modelOrder);

            } while (cursorOrder.moveToNext());
        }
        cursorOrder.close();

        return listsOrder;
    }

    /**
     * One ModelOrderTicketExpen per distinct id_ticket. Columns 5 and 6 of the table are not read,
     * and price and disc come from whichever row SQLite picks for the group.
     */
    public final ArrayList getExpenTicketSummaries(){
        ArrayList<ModelOrderTicketExpen> listsOrder = new ArrayList<ModelOrderTicketExpen>();
        listsOrder.clear();
        // Grouped by id_ticket. As with event tickets, qty and sub_total are summed over the
        // group's rows (indexes 11 and 12).
        String SELECT_ORDERLIST_TABLE = "SELECT order_ticket_expen_table.*, SUM(qty), SUM(sub_total) FROM order_ticket_expen_table GROUP BY id_ticket";
        Cursor cursorOrder = database.rawQuery(SELECT_ORDERLIST_TABLE, null);

        if (cursorOrder.moveToFirst()) {
            do {
                ModelOrderTicketExpen modelOrder = new ModelOrderTicketExpen();
                modelOrder.setId(cursorOrder.getString(0));
                modelOrder.setId_voucher(cursorOrder.getString(1));
                modelOrder.setId_ticket(cursorOrder.getString(2));
                modelOrder.setTitle(cursorOrder.getString(3));
                modelOrder.setDescription(cursorOrder.getString(4));

                // column 11 is the grouped SUM(qty)
                modelOrder.setQty(cursorOrder.getString(11));

                // Price and disc are taken from one row of the group, so if rows of the same
                // id_ticket were stored with different prices, only one of them shows here while
                // sub_total still adds all of them.
                modelOrder.setPrice(cursorOrder.getString(7));
                modelOrder.setDisc(cursorOrder.getString(8));
                modelOrder.setSub_total(cursorOrder.getString(12));

                listsOrder.add(modelOrder);

            } while (cursorOrder.moveToNext());
        }
        cursorOrder.close();

        return listsOrder;
    }

    /**
     * One ModelOrderTicketHotel per id_room. If two rows for the same room each hold qty "1" and
     * sub_total 900, the entry shows qty 2 and sub_total 1800, while price, disc and description
     * come from one of the two rows.
     */
    public final ArrayList getHotelTicketSummaries(){
        ArrayList<ModelOrderTicketHotel> listsOrder = new ArrayList<ModelOrderTicketHotel>();
        listsOrder.clear();
        // Grouped by id_room. qty and sub_total are summed over the group's rows (indexes 10 and
        // 11).
        String SELECT_ORDERLIST_TABLE = "SELECT order_ticket_hotel_table.*, SUM(qty), SUM(sub_total) FROM order_ticket_hotel_table GROUP BY id_room";
        Cursor cursorOrder = database.rawQuery(SELECT_ORDERLIST_TABLE, null);

        if (cursorOrder.moveToFirst()) {
            do {
                ModelOrderTicketHotel modelOrder = new ModelOrderTicketHotel();
                modelOrder.setId(cursorOrder.getString(0));
                modelOrder.setId_room_type(cursorOrder.getString(1));
                modelOrder.setId_room(cursorOrder.getString(2));
                modelOrder.setRoom_name(cursorOrder.getString(3));
                modelOrder.setDescription(cursorOrder.getString(4));
                // column 10 is the grouped SUM(qty)
                modelOrder.setQty(cursorOrder.getString(10));
                // Column 5, read by getOrderSubmitList as qty, is skipped in favour of the grouped
                // sum in column 10.
                modelOrder.setPrice_net_rate(cursorOrder.getString(6));
                modelOrder.setPrice(cursorOrder.getString(7));
                modelOrder.setDisc(cursorOrder.getString(8));
                modelOrder.setSub_total(cursorOrder.getString(11));

                listsOrder.add(modelOrder);

            } while (cursorOrder.moveToNext());
        }
        cursorOrder.close();

        return listsOrder;
    }

    /**
     * One ModelOrderTicketStreaming per id_streaming_ticket; the table has eight columns, so the
     * two sums land at indexes 8 and 9.
     */
    public final ArrayList getStreamingTicketSummaries(){
        ArrayList<ModelOrderTicketStreaming> listsOrder = new ArrayList<ModelOrderTicketStreaming>();
        listsOrder.clear();
        // The _sub_total alias is never used for lookup, since the value is read back by index.
        String SELECT_ORDERLIST_TABLE = "SELECT order_ticket_streaming_table.*, SUM(qty), SUM(sub_total) AS _sub_total  FROM order_ticket_streaming_table GROUP BY id_streaming_ticket";
        Cursor cursorOrder = database.rawQuery(SELECT_ORDERLIST_TABLE, null);

        if (cursorOrder.moveToFirst()) {
            do {
                ModelOrderTicketStreaming modelOrder = new ModelOrderTicketStreaming();
                modelOrder.setId(cursorOrder.getString(0));
                modelOrder.setId_streaming_ticket(cursorOrder.getString(1));
                modelOrder.setId_product(cursorOrder.getString(2));

                // columns 8 and 9 are the grouped SUM(qty) and SUM(sub_total)
                modelOrder.setQty(cursorOrder.getString(8));

                modelOrder.setPrice(cursorOrder.getString(4));
                modelOrder.setDisc(cursorOrder.getString(5));

                modelOrder.setSubtotal(cursorOrder.getString(9));

                // Column 7 is name_ticket, the last real column of the streaming table.
                modelOrder.setName_ticket(cursorOrder.getString(7));

                listsOrder.add(modelOrder);

            } while (cursorOrder.moveToNext());
        }
        cursorOrder.close();

        return listsOrder;
    }

    /**
     * Sums qty of guest rows of one guest kind: type 2 reads guest_order_hotel_table and any other
     * type the temp table. The parameter type is the guest kind in the WHERE clause and this.type
     * picks the table, so with three "children" rows of qty "1" the result is 3.
     */
    public final int getTotalQtyItemByType(String type){
        Cursor cursor2;
        int result = 0;
        switch (this.type){
            case 2:
                String selectQuery2 = "SELECT SUM(qty) as Total_QTY_Item FROM guest_order_hotel_table WHERE type = ?";
                cursor2 = database.rawQuery(selectQuery2, new String[] { String.valueOf(type) });
                if (cursor2.moveToFirst()) {
                    int total_qty_item = cursor2.getInt(cursor2.getColumnIndex("Total_QTY_Item"));
                    result = total_qty_item;
                }
                break;
                default:
                    String selectQuery3 = "SELECT SUM(qty) as Total_QTY_Item FROM guest_order_hotel_temp_table WHERE type = ?";
                    cursor2 = database.rawQuery(selectQuery3, new String[] { String.valueOf(type) });
                    if (cursor2.moveToFirst()) {
                        int total_qty_item = cursor2.getInt(cursor2.getColumnIndex("Total_QTY_Item"));
                        result = total_qty_item;
                    }
                break;
        }
        // One close covers both branches because each branch assigns cursor2 before reaching it.
        cursor2.close();

        return result;
    }

    /**
     * Same sum as getTotalQtyItemByType but always over guest_order_hotel_table, whatever
     * this.type holds.
     */
    public final int getTotalQtyByType(String type){
        int result = 0;
        String selectQuery2 = "SELECT SUM(qty) as Total_QTY FROM guest_order_hotel_table WHERE type = ?";
        Cursor cursor2 = database.rawQuery(selectQuery2, new String[] { String.valueOf(type) });
        if (cursor2.moveToFirst()) {
            int total_qty = cursor2.getInt(cursor2.getColumnIndex("Total_QTY"));
            result = total_qty;
        }
        cursor2.close();
        return result;
    }

    /**
     * Sums qty of every row without a filter: type 5 reads order_ticket_expen_table and any other
     * type order_ticket_hotel_table. The result is an int of all units ordered, not of distinct
     * tickets.
     */
    public final int getTotalOrderQty(){
        int result = 0;
        // Starts empty and is replaced in both branches before use.
        String selectQuery = "";
        switch (this.type){
            case 5:
                selectQuery = "SELECT SUM(qty) as Total_QTY FROM order_ticket_expen_table";
                Cursor cursor = database.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    int total_qty = cursor.getInt(cursor.getColumnIndex("Total_QTY"));
                    result = total_qty;
                }
                cursor.close();
                break;
                default:
                    selectQuery = "SELECT SUM(qty) as Total_QTY FROM order_ticket_hotel_table";
                    Cursor cursor2 = database.rawQuery(selectQuery, null);
                    if (cursor2.moveToFirst()) {
                        int total_qty2 = cursor2.getInt(cursor2.getColumnIndex("Total_QTY"));
                        result = total_qty2;
                    }
                    cursor2.close();
                break;
        }

        return result;
    }

    /**
     * The parameter named type is an event or product id: type 4 sums qty of event rows with that
     * id_event, and any other type sums streaming rows with that id_product.
     */
    public final int getTotalQtyByProduct(String type){
        int result = 0;
        String selectQuery2 = "";
        switch (this.type){
            case 4:
                selectQuery2 =  "SELECT SUM(qty) as Total_QTY FROM order_ticket_event_table WHERE id_event = ?";
                Cursor cursor = database.rawQuery(selectQuery2, new String[] { String.valueOf(type) });
                if (cursor.moveToFirst()) {
                    int total_qty = cursor.getInt(cursor.getColumnIndex("Total_QTY"));
                    result = total_qty;
                }
                cursor.close();
                break;
                default:
                    selectQuery2= "SELECT SUM(qty) as Total_QTY FROM order_ticket_streaming_table WHERE id_product = ?";
                    Cursor cursor2 = database.rawQuery(selectQuery2, new String[] { String.valueOf(type) });
                    if (cursor2.moveToFirst()) {
                        int total_qty2 = cursor2.getInt(cursor2.getColumnIndex("Total_QTY"));
                        result = total_qty2;
                    }
                    cursor2.close();
                break;
        }

        return result;
    }

    /**
     * Sums sub_total over the whole table and reads it as an int: type 5 uses
     * order_ticket_expen_table, 6 order_ticket_hotel_table, and any other type
     * order_ticket_streaming_table. The event table is not covered here; getEventSubtotal handles
     * it.
     */
    public final int getTotalSubtotal(){
        int result = 0;
        String selectQuery2 = "";
        Cursor cursor2;
        switch (this.type){
            case 5:
                selectQuery2 = "SELECT SUM(sub_total) AS Total FROM order_ticket_expen_table";
                cursor2 = database.rawQuery(selectQuery2, null);
                if (cursor2.moveToFirst()) {
                    result = cursor2.getInt(cursor2.getColumnIndex("Total"));
                }
                break;
                case 6:
                    selectQuery2 = "SELECT SUM(sub_total) AS Total FROM order_ticket_hotel_table";
                cursor2 = database.rawQuery(selectQuery2, null);
                if (cursor2.moveToFirst()) {
                    result = cursor2.getInt(cursor2.getColumnIndex("Total"));
                }
                break;
                default:
                    selectQuery2 = "SELECT SUM(sub_total) AS Total FROM order_ticket_streaming_table";
                cursor2 = database.rawQuery(selectQuery2, null);
                if (cursor2.moveToFirst()) {
                    result = cursor2.getInt(cursor2.getColumnIndex("Total"));
                }
        }
        // Every branch assigns cursor2 before this close; the default branch reaches it by running
        // off the end of the switch.
        cursor2.close();

        return result;
    }

    /**
     * Returns only temp-table guests whose type is exactly 'children', oldest created_at first,
     * read with the same positional layout as the guest branch of getOrderSubmitList.
     */
    public final ArrayList getChildrenGuestOrders(){
        ArrayList<ModelGuestOrderHotelSubmit> lists = new ArrayList<>();
        lists.clear();
        // The match on 'children' is a plain SQL string compare, so a row stored with another
        // spelling or case is left out.
        String SELECT_GUEST_ORDER_TABLE = "SELECT guest_order_hotel_temp_table.* FROM guest_order_hotel_temp_table WHERE type = 'children' ORDER BY created_at ASC";
        Cursor cursorOrder = database.rawQuery(SELECT_GUEST_ORDER_TABLE, null);

        if (cursorOrder.moveToFirst()) {
            do {
                ModelGuestOrderHotelSubmit modelOrder = new ModelGuestOrderHotelSubmit();
                modelOrder.setId(cursorOrder.getString(0));
                modelOrder.setType(cursorOrder.getString(1));
                modelOrder.setAge(cursorOrder.getString(2));
                modelOrder.setQty(cursorOrder.getString(3));
                modelOrder.setCreated_at(cursorOrder.getString(4));
                lists.add(modelOrder);

            } while (cursorOrder.moveToNext());
        }
        cursorOrder.close();

        return lists;
    }

    /**
     * Removes one unit of a ticket: type 4 works on order_ticket_event_table by id_event_ticket,
     * and any other type on order_ticket_streaming_table by id_streaming_ticket. It takes the
     * first matching row, deletes it by its id and returns that id, or "" when nothing matched.
     * With three rows for one ticket, one call leaves two and the summary qty drops from 3 to 2.
     */
    public final String deleteTicketOrderAndGetId( String id_event_ticket){
        String result = "";
        Cursor cursor;
        String selectQuery;
        switch (this.type){
            case 4:
                selectQuery = "SELECT * FROM order_ticket_event_table WHERE id_event_ticket = ? LIMIT 1";
                cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id_event_ticket) });
                if (cursor.moveToFirst()) {
                    result = cursor.getString(0);
                    // The delete uses the row's own id, not the ticket key, so only the one row
                    // found by LIMIT 1 goes away.
                    database.delete("order_ticket_event_table", "id = ?", new String[] { String.valueOf(result) });
                }
                break;
                default:
                    selectQuery = "SELECT * FROM order_ticket_streaming_table WHERE id_streaming_ticket = ?  LIMIT 1";
                    cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id_event_ticket) });
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(0);
                        database.delete("order_ticket_streaming_table", "id = ?", new String[] { String.valueOf(result) });
                    }
                break;
        }
        cursor.close();

        return result;
    }

    /**
     * Deletes one row and returns what delete reports, 1 or 0: type 5 matches
     * order_ticket_expen_table on id_ticket, type 3 matches guest_order_hotel_temp_table on guest
     * kind, and any other type matches order_ticket_hotel_table on id_room. The parameter named
     * type is the match key in every branch.
     */
    public final Integer deleteFirstOrderByKey(String type){
        int result = 0;
        String selectQuery;
        Cursor cursor;
        switch (this.type){
            case 5:
                selectQuery = "SELECT * FROM order_ticket_expen_table WHERE id_ticket = ? limit 1";
                cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(type) });
                if (cursor.moveToFirst()) {
                    result = database.delete("order_ticket_expen_table", "id = ?", new String[] { String.valueOf(cursor.getString(0)) });
                }
                break;
                case 3:
                    // Sorting by created_at DESC makes this remove the newest guest of that kind.
                    // With adults added at two times, the later one is deleted and the earlier one
                    // stays.
                    selectQuery = "SELECT * FROM guest_order_hotel_temp_table WHERE type = ? ORDER BY created_at DESC  limit 1";
                cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(type) });
                if (cursor.moveToFirst()) {
                    result = database.delete("guest_order_hotel_temp_table", "id = ?", new String[] { String.valueOf(cursor.getString(0)) });
                }
                break;
                default:
                    selectQuery = "SELECT * FROM order_ticket_hotel_table WHERE id_room = ? LIMIT  1";
                cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(type) });
                if (cursor.moveToFirst()) {
                    result = database.delete("order_ticket_hotel_table", "id = ?", new String[] { String.valueOf(cursor.getString(0)) });
                }
                break;
        }
        // Every branch assigns cursor before this point, so the single close covers all three.
        cursor.close();


        return result;
    }


    /**
     * Returns an open cursor over recent searches with that exact title, from the car rental table
     * for type 8 and the hotel table for any other type. The caller has to close it.
     */
    public final Cursor queryRecentlySearchedByTitle(String title){
        String selectQuery = "";
        switch (this.type){
            case 8:
                selectQuery =  "SELECT * FROM recently_searched_carrental_table WHERE title = ?";
                break;
                default:
                    selectQuery =  "SELECT * FROM recently_searched_hotel_table WHERE title = ?";
                break;
        }
        return  database.rawQuery(selectQuery, new String[] { String.valueOf(title) });
    }

    /**
     * Sets created_at on every row with the given title, so a title searched again moves up in
     * getRecentSearches without a second row being added. Type 8 updates the car rental table, any
     * other type the hotel table.
     */
    public final void updateRecentlySearchedCreatedAt(String title, String created_at){
        switch (this.type){
            case 8:
                ContentValues cv2 = new ContentValues();
                cv2.put("created_at", created_at);
                database.update("recently_searched_carrental_table", cv2, "title = ?", new String[] { title });
                break;
                default:
                    ContentValues cv = new ContentValues();
                    cv.put("created_at", created_at);
                    database.update("recently_searched_hotel_table", cv, "title = ?", new String[] { title });
                break;
        }
    }

    /**
     * Returns at most five searches, newest created_at first, as a raw ArrayList of
     * ModelRecentlySearchedCarRental for type 8 or ModelRecentlySearchedHotel for any other type.
     * The order is SQLite's comparison of the stored created_at values.
     */
    public final ArrayList getRecentSearches(){
        switch (this.type){
            case 8:
                ArrayList<ModelRecentlySearchedCarRental> lists2 = new ArrayList<ModelRecentlySearchedCarRental>();
                lists2.clear();
                String selectQuery = "SELECT * FROM recently_searched_carrental_table ORDER BY created_at DESC LIMIT 5";
                Cursor cursor = database.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        ModelRecentlySearchedCarRental model = new ModelRecentlySearchedCarRental();
                        // Indexes 0 to 8 follow the order the car rental branch of
                        // insertHotelRoomOrRecentCarRental puts the values, ending with created_at
                        // at 8.
                        model.setId(cursor.getString(0));
                        model.setTitle(cursor.getString(1));
                        model.setSet_driver(cursor.getString(2));
                        model.setType(cursor.getString(3));
                        model.setPickup_date(cursor.getString(4));
                        model.setSlug(cursor.getString(5));
                        model.setPickup_hour(cursor.getString(6));
                        model.setPickup_minute(cursor.getString(7));
                        model.setCreated_at(cursor.getString(8));

                        lists2.add(model);
                    } while (cursor.moveToNext());
                }
                cursor.close();

                return lists2;
                default:
                    ArrayList<ModelRecentlySearchedHotel> lists = new ArrayList<ModelRecentlySearchedHotel>();
                    lists.clear();
                    String selectQuery2 = "SELECT * FROM recently_searched_hotel_table ORDER BY created_at DESC LIMIT 5";
                    Cursor cursor2 = database.rawQuery(selectQuery2, null);
                    if (cursor2.moveToFirst()) {
                        do {
                            // The hotel search table is read through index 13, so it must keep at
                            // least fourteen columns in this order.
                            ModelRecentlySearchedHotel model = new ModelRecentlySearchedHotel();
                            model.setId(cursor2.getString(0));
                            model.setTitle(cursor2.getString(1));
                            model.setDescription(cursor2.getString(2));
                            model.setType(cursor2.getString(3));
                            model.setTotal_property(cursor2.getString(4));
                            model.setSlug(cursor2.getString(5));
                            model.setCheck_in_date(cursor2.getString(6));
                            model.setCheck_out_date(cursor2.getString(7));
                            model.setRoom(cursor2.getString(8));
                            model.setAdult(cursor2.getString(9));
                            model.setChildren(cursor2.getString(10));
                            model.setLat(cursor2.getString(11));
                            model.setLng(cursor2.getString(12));
                            model.setCreated_at(cursor2.getString(13));

                            lists.add(model);
                        } while (cursor2.moveToNext());
                    }
                    cursor2.close();

                    return lists;
        }

    }

    /**
     * Counts rows that belong to a different event or product than the one given: type 4 compares
     * id_event in the event table, any other type id_product in the streaming table. If the cart
     * holds rows for events A and B, passing A returns the number of B rows.
     */
    public final Integer countOtherEventTickets(String id_event){
        Integer result = null;
        Cursor cursor;
        String selectQuery = "";
        switch (this.type){
            case 4:
                selectQuery = "SELECT * FROM order_ticket_event_table WHERE id_event <> ?";
                cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id_event) });
                 // getCount makes the cursor run its query and returns the row count; the rows
                 // themselves are never read.
                 result = cursor.getCount();
                break;
                default:
                    selectQuery = "SELECT * FROM order_ticket_streaming_table WHERE id_product <> ?";
                cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id_event) });
                result = cursor.getCount();
                break;
        }
        cursor.close();

        return result;
    }

    /**
     * Counts stored answers for one question: type 0 looks in addform_answer_table and any other
     * type in feedbackform_certif_answer_table. A result of 0 means no answer row exists yet for
     * that question.
     */
    public final Integer countAnswersByQuestion(String id_question){
        Integer result = null;
        Cursor cursor;
        String selectQuery = "";
        switch (this.type){
            case 0:
                selectQuery = "SELECT * FROM addform_answer_table WHERE id_question = ?";
                cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id_question) });
                result = cursor.getCount();
                break;
                default:
                    selectQuery = "SELECT * FROM feedbackform_certif_answer_table WHERE id_question = ?";
                cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id_question) });
                result = cursor.getCount();
                break;
        }
        cursor.close();

        return result;
    }

    /**
     * Rewrites the detail, event and answer of the row for one question and one participant; id,
     * required and id_order_detail stay as they were. No row changes when the pair is not stored.
     */
    public final void updateAddformAnswer(String id_question,String id_question_detail,String id_event, String answer, String id_participant) {

        ContentValues cv = new ContentValues();

        cv.put("id_question_detail", id_question_detail);
        cv.put("id_event", id_event);
        cv.put("answer", answer);

        // Both keys are needed because the same question can appear once for each participant in
        // this table.
        database.update("addform_answer_table", cv, "id_question = ? AND id_participant = ?", new String[] { id_question, id_participant });

    }

    /**
     * Unlike the addform update, this matches on id_question alone, so every row of that question
     * in the certificate feedback table gets the new values.
     */
    public final void updateFeedbackAnswer(String id_question,String id_question_detail,String id_event, String answer) {

        ContentValues cv = new ContentValues();

        cv.put("id_question_detail", id_question_detail);
        cv.put("id_event", id_event);
        cv.put("answer", answer);

        database.update("feedbackform_certif_answer_table", cv, "id_question = ?", new String[] { id_question });

    }

    /**
     * The filters match the WHERE clause of updateAddformAnswer, so a non-empty cursor means that
     * update will find the row. The cursor is returned open and the caller must close it.
     */
    public final Cursor queryAddformByParticipantQuestion(String id_participant, String id_question){

        return database.rawQuery("SELECT * FROM addform_answer_table WHERE id_participant = ? AND id_question = ? ", new String[] { String.valueOf(id_participant), String.valueOf(id_question) });

    }

    /**
     * Stores one addform answer with every column supplied by the caller, including required,
     * which queryRequiredUnansweredAddform later tests against '1'.
     */
    public final boolean insertAddformAnswer(String id, String id_question, String id_question_detail, String id_event, String answer, String required, String id_participant, String id_order_detail){
        ContentValues values2 = new ContentValues();
        values2.put("id", id);
        values2.put("id_question", id_question);
        values2.put("id_question_detail", id_question_detail);
        values2.put("id_event", id_event);
        values2.put("answer", answer);
        values2.put("required", required);
        values2.put("id_participant", id_participant);
        values2.put("id_order_detail", id_order_detail);
        long INSERTED2 = database.insert("addform_answer_table", null, values2);
        // insert returns -1 on failure, so false means nothing was stored.
        return INSERTED2 != -1;
    }

    /**
     * Same as insertAddformAnswer for the certificate feedback table, without a participant or
     * order detail column.
     */
    public final boolean insertCertifAnswer(String id, String id_question, String id_question_detail, String id_event, String answer, String required){
        ContentValues values2 = new ContentValues();
        values2.put("id", id);
        values2.put("id_question", id_question);
        values2.put("id_question_detail", id_question_detail);
        values2.put("id_event", id_event);
        values2.put("answer", answer);
        values2.put("required", required);
        long INSERTED2 = database.insert("feedbackform_certif_answer_table", null, values2);
        return INSERTED2 != -1;
    }

    /**
     * Returns every answer row as ModelFeedbackCertifAnswerSubmit: type 0 reads
     * addform_answer_table and also fills id_order_detail, any other type reads
     * feedbackform_certif_answer_table. Columns are found by name, so unlike the positional
     * readers above these loops do not depend on column order.
     */
    public final ArrayList getAnswerSubmitList(){
        Cursor cursor;

        switch (this.type){
            case 0:
                cursor = database.rawQuery("SELECT addform_answer_table.* FROM addform_answer_table", null);

                ArrayList<ModelFeedbackCertifAnswerSubmit> lists2 = new ArrayList<>();


                // An empty table returns a fresh empty list straight away, after closing the
                // cursor.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return new ArrayList<>();
                } else {
                    if (cursor.moveToFirst()) {
                        do {
                            // Passing values
                            ModelFeedbackCertifAnswerSubmit answer2 = new ModelFeedbackCertifAnswerSubmit();
                            // getColumnIndex looks each column up by name, so renaming a column in
                            // the schema breaks the matching line here.
                            answer2.setId(cursor.getString(cursor.getColumnIndex("id")));
                            answer2.setId_question(cursor.getString(cursor.getColumnIndex("id_question")));
                            answer2.setId_question_detail(cursor.getString(cursor.getColumnIndex("id_question_detail")));
                            answer2.setId_event(cursor.getString(cursor.getColumnIndex("id_event")));
                            answer2.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                            answer2.setId_order_detail(cursor.getString(cursor.getColumnIndex("id_order_detail")));
                            lists2.add(answer2);
                        } while (cursor.moveToNext());
                    }
                }
                cursor.close();

                return lists2;
                default:
                    cursor = database.rawQuery("SELECT feedbackform_certif_answer_table.* FROM feedbackform_certif_answer_table", null);
                    ArrayList<ModelFeedbackCertifAnswerSubmit> lists = new ArrayList<>();

                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return new ArrayList<>();
                    } else {
                        if (cursor.moveToFirst()) {
                            do {
                                // Passing values
                                ModelFeedbackCertifAnswerSubmit answer = new ModelFeedbackCertifAnswerSubmit();
                                answer.setId(cursor.getString(cursor.getColumnIndex("id")));
                                answer.setId_question(cursor.getString(cursor.getColumnIndex("id_question")));
                                answer.setId_question_detail(cursor.getString(cursor.getColumnIndex("id_question_detail")));
                                answer.setId_event(cursor.getString(cursor.getColumnIndex("id_event")));
                                answer.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                                lists.add(answer);
                            } while (cursor.moveToNext());
                        }
                    }
                    cursor.close();

                    return lists;
        }


    }

    /**
     * Returns an open cursor of the participant's rows marked required '1' whose answer is exactly
     * the empty string. A NULL answer does not equal '' in SQL, so such a row is not listed. The
     * caller must close the cursor.
     */
    public final Cursor queryRequiredUnansweredAddform(String id_participant){

        return database.rawQuery("SELECT * FROM addform_answer_table WHERE required = '1' AND answer = '' AND id_participant = ? ", new String[] { String.valueOf(id_participant) });

    }

    /**
     * Returns the addform answers for one question and one participant, read by column name into
     * ModelFeedbackCertifAnswer; with no match it returns an empty list.
     */
    public final ArrayList getAddformAnswersByParticipant(String id_question, String id_participant){
        String query = "SELECT addform_answer_table.* FROM addform_answer_table WHERE id_question= ? AND id_participant = ?";
        Cursor cursor = database.rawQuery(query, new String[] { String.valueOf(id_question), String.valueOf(id_participant) });

        ArrayList<ModelFeedbackCertifAnswer> lists2 = new ArrayList<>();

        if (!cursor.moveToFirst()) {
            cursor.close();
            return new ArrayList<>();
        } else {
            if (cursor.moveToFirst()) {
                do {
                    // Passing values
                    ModelFeedbackCertifAnswer answer2 = new ModelFeedbackCertifAnswer();
                    answer2.setId(cursor.getString(cursor.getColumnIndex("id")));
                    answer2.setId_question(cursor.getString(cursor.getColumnIndex("id_question")));
                    answer2.setId_question_detail(cursor.getString(cursor.getColumnIndex("id_question_detail")));
                    answer2.setId_event(cursor.getString(cursor.getColumnIndex("id_event")));
                    answer2.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                    lists2.add(answer2);
                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        return lists2;
    }

    /**
     * Returns every certificate feedback answer for one question as ModelFeedbackCertifAnswer,
     * read by column name; an empty result gives an empty list.
     */
    public final ArrayList getCertifAnswersByQuestion(String id_question){
        String query = "SELECT feedbackform_certif_answer_table.* FROM feedbackform_certif_answer_table WHERE id_question= ?";
        Cursor cursor = database.rawQuery(query, new String[] { String.valueOf(id_question) });

        ArrayList<ModelFeedbackCertifAnswer> lists2 = new ArrayList<>();

        if (!cursor.moveToFirst()) {
            return new ArrayList<>();
        } else {
            if (cursor.moveToFirst()) {
                do {
                    // Passing values
                    ModelFeedbackCertifAnswer answer2 = new ModelFeedbackCertifAnswer();
                    answer2.setId(cursor.getString(cursor.getColumnIndex("id")));
                    answer2.setId_question(cursor.getString(cursor.getColumnIndex("id_question")));
                    answer2.setId_question_detail(cursor.getString(cursor.getColumnIndex("id_question_detail")));
                    answer2.setId_event(cursor.getString(cursor.getColumnIndex("id_event")));
                    answer2.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                    lists2.add(answer2);
                } while (cursor.moveToNext());
            }
        }

        return lists2;
    }

    /**
     * Returns an open cursor the caller must close. Type 1 lists answered certificate feedback
     * rows for a question, with empty answers left out; type 4 event rows for an id_event_ticket;
     * type 6 hotel rows for an id_room; any other type streaming rows for an id_streaming_ticket.
     * Event and streaming inserts store qty "1" per row, so for those the cursor's count equals
     * the units of that ticket.
     */
    public final Cursor queryTicketsByKey(String key){
        String selectQuery = "";
       switch (this.type){
           case 1:
               selectQuery = "SELECT * FROM feedbackform_certif_answer_table WHERE id_question = ? AND answer <> ''";
            break;
           case 4:
               selectQuery = "SELECT * FROM order_ticket_event_table WHERE id_event_ticket = ?";
            break;
           case 6:
               selectQuery = "SELECT * FROM order_ticket_hotel_table WHERE id_room = ?";
            break;
            default:
                selectQuery = "SELECT * FROM order_ticket_streaming_table WHERE id_streaming_ticket = ?";
            break;
        }

        // The key is bound as a parameter, so it is compared as a value and never pasted into the
        // SQL text.
        return database.rawQuery(selectQuery, new String[] { String.valueOf(key) });
    }

}
