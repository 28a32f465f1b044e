/*
 * Central table of the backend base address, header names, session preference keys and endpoint
 * URLs, read as static values. BASE_URL comes from the app.base_url system property when Config is
 * initialised, and each endpoint is that base followed by a path name, so the property must be set
 * before Config loads to move every endpoint together. Many constants are aliases, different names
 * holding the same string, so a value written through one name is the value read through the
 * others.
 */
package id.obtalor.android.app.Conn;

/**
 * Every member is static; because BASE_URL comes from a method call it is not a compile-time
 * constant, so the URL fields are computed when Config is first used, while the plain string keys
 * are constants copied into callers at build time.
 */
public class Config {

    // Backend address: one setting, the system property app.base_url.
    public static final String BASE_URL = System.getProperty("app.base_url", "http://127.0.0.1:8080/api/dev/v1/");

    // Header names.
    public static String Authorization() {
        // Header names are returned by methods, so a call site reads Config.Authorization() where
        // the other constants are read as fields.
        return "Authorization";
    }

    public static String Keyuser() {
        return "Keyuser";
    }

    public static String IdAut() {
        // The three header names are separate strings from the preference keys below, for example
        // IdAut here and KEY_ID_AUT later are unrelated values.
        return "IdAut";
    }

    // Prefs file: every name below is the same session file.
    public static final String PREF_NAME = "app_session";
    /**
     * The ten names in this group hold one file name, so data saved by a screen using one name is
     * seen by a screen using another.
     */
    public static final String PREFS_NAME = "app_session";
    public static final String f = "app_session";
    public static final String SHARED_PREF_NAME = "app_session";
    public static final String SESSION_NAME = "app_session";
    public static final String SESSION_PREFS = "app_session";
    public static final String prefName = "app_session";
    public static final String prefsName = "app_session";
    public static final String sharedPrefName = "app_session";
    /**
     * Changing the file name through one of these constants but not the others would split the
     * session into two files.
     */
    public static final String PREF_FILE = "app_session";

    // Static app key, sent as "Authorization" before login (all names the same key).
    public static final String AUTHORIZATION = "app-key-dev";
    /**
     * The nine names in this group hold the same pre-login app key, so a new key has to be set on
     * all nine lines.
     */
    public static final String authorization = "app-key-dev";
    public static final String authToken = "app-key-dev";
    public static final String AUTH_TOKEN = "app-key-dev";
    public static final String authKey = "app-key-dev";
    public static final String AUTHORIZATION_KEY = "app-key-dev";
    public static final String authorizationToken = "app-key-dev";
    public static final String authorizationKey = "app-key-dev";
    public static final String AUTH_KEY = "app-key-dev";

    // Card-tokenisation public key (test key).
    public static final String GALNOREN_KEY = "pk_test_dev_public";
    /**
     * The three names hold the same public key, so a new key has to be set in all three.
     */
    public static final String GALNOREN_API_KEY = "pk_test_dev_public";
    public static final String k = "pk_test_dev_public";

    // Pref key: user id (id_user).
    public static final String KEY_ID_USER = "id_user";
    /**
     * Thirteen names address the id_user entry, so whatever is stored through any of them replaces
     * the stored user id.
     */
    public static final String KEY_USER_ID = "id_user";
    public static final String ID_USER = "id_user";
    public static final String a = "id_user";
    public static final String KEY_ID = "id_user";
    public static final String keyIdUser = "id_user";
    public static final String USER_ID = "id_user";
    public static final String USER_ID_KEY = "id_user";
    /**
     * ACCESS_TOKEN reads the same entry as the user id, not a separate token: a lookup by
     * ACCESS_TOKEN returns what was saved under KEY_ID_USER.
     */
    public static final String ACCESS_TOKEN = "id_user";
    public static final String prefKeyUserId = "id_user";
    public static final String KEY_USER = "id_user";
    /**
     * The two e-mail-named keys here also point at id_user; the address itself sits under
     * KEY_EMAIL in the next group.
     */
    public static final String KEY_USER_EMAIL = "id_user";
    public static final String PREF_EMAIL = "id_user";

    // Pref key: user api key (api_key_user).
    public static final String KEY_API_KEY = "api_key_user";
    /**
     * Thirteen names address api_key_user, among them KEY_PHOTO, KEY_NAME and KEY_CUSTOMER_ID, so
     * saving a photo or a name through those replaces the user's api key.
     */
    public static final String KEY_API_KEY_USER = "api_key_user";
    public static final String API_KEY_USER = "api_key_user";
    public static final String g = "api_key_user";
    public static final String keyApiKey = "api_key_user";
    public static final String KEY_TOKEN = "api_key_user";
    public static final String TOKEN_KEY = "api_key_user";
    public static final String USER_TOKEN = "api_key_user";
    public static final String KEY_USER_TOKEN = "api_key_user";
    public static final String KEY_PHOTO = "api_key_user";
    public static final String KEY_NAME = "api_key_user";
    /**
     * KEY_AUTHORIZATION is the stored per-user key entry, unlike AUTHORIZATION above, which holds
     * the fixed app key itself.
     */
    public static final String KEY_AUTHORIZATION = "api_key_user";
    public static final String KEY_CUSTOMER_ID = "api_key_user";

    // Pref key: e-mail.
    public static final String KEY_EMAIL = "email";
    public static final String EMAIL = "email";
    public static final String b = "email";
    public static final String keyEmail = "email";
    /**
     * KEY_ACCESS_TOKEN shares the email entry, so it returns the saved address rather than a
     * token.
     */
    public static final String KEY_ACCESS_TOKEN = "email";

    // Pref key: password.
    public static final String KEY_PASSWORD = "password";
    public static final String PASSWORD = "password";
    public static final String c = "password";
    public static final String KEY_PASSWORD_LOGIN = "password";
    /**
     * KEY_CLEARED_ON_AUTH and keyProfileDetail are the password entry too; removing either removes
     * the stored password.
     */
    public static final String KEY_CLEARED_ON_AUTH = "password";
    public static final String keyProfileDetail = "password";
    // Pref key: whether the account has a password (the password itself is not kept).
    public static final String KEY_HAS_PASSWORD = "has_password";

    // Pref key: account type.
    public static final String KEY_USER_TYPE = "user_type";
    public static final String KEY_TYPE = "user_type";
    public static final String USER_TYPE = "user_type";
    public static final String h = "user_type";
    /**
     * keyProfileExtra and the account-type names all share user_type, so they read one value.
     */
    public static final String keyProfileExtra = "user_type";
    public static final String KEY_ACCOUNT_TYPE = "user_type";
    public static final String ACCOUNT_TYPE = "user_type";

    // Pref key: phone.
    public static final String KEY_PHONE = "phone";
    /**
     * The phone entry is separate from phone_with_prefix below, so saving one leaves the other
     * unchanged.
     */
    public static final String PHONE = "phone";
    public static final String d = "phone";
    public static final String keyPhone = "phone";

    // Pref key: phone with country prefix.
    public static final String KEY_PHONE_WITH_PREFIX = "phone_with_prefix";

    // Pref key: FCM token.
    public static final String KEY_ACCESS = "fcm_token";
    /**
     * KEY_ACCESS is the FCM token entry, not an access token; the three names in this group read
     * fcm_token.
     */
    public static final String KEY_FCM_TOKEN = "fcm_token";
    public static final String e = "fcm_token";

    // Pref keys read by single screens.
    public static final String KEY_SESSION = "key_session";
    /**
     * keySession matches KEY_SESSION; the keys after it are distinct strings, so KEY_USER_NAME and
     * KEY_USERNAME, for example, are two separate entries.
     */
    public static final String keySession = "key_session";
    /**
     * keyUser is key_user while KEY_USER above is id_user: the two names differ only in letter
     * case and underscore yet read different entries.
     */
    public static final String keyUser = "key_user";
    public static final String SESSION_KEY = "session_key";
    public static final String ACCOUNT_KEY = "account_key";
    /**
     * KEY_ID_AUT is a stored preference key, separate from the header name returned by IdAut().
     */
    public static final String KEY_ID_AUT = "key_id_aut";
    public static final String KEY_PAYMENT_METHOD = "key_payment_method";
    public static final String KEY_BALANCE = "key_balance";
    public static final String KEY_MODE = "key_mode";
    public static final String prefKey = "pref_key";
    public static final String prefKeyToken = "pref_key_token";
    public static final String NAME_KEY = "name_key";
    public static final String EMAIL_KEY = "email_key";
    /**
     * USER_EMAIL and EMAIL_KEY are separate from KEY_EMAIL, so a value saved under one of these
     * e-mail keys is not found under the others.
     */
    public static final String USER_EMAIL = "user_email";
    public static final String KEY_USER_DATA = "key_user_data";
    public static final String KEY_USER_IMAGE = "key_user_image";
    public static final String KEY_USER_NAME = "key_user_name";
    /**
     * TOKEN, PREF_TOKEN and prefKeyToken are three different entries despite their similar names.
     */
    public static final String TOKEN = "token";
    public static final String PREF_TOKEN = "pref_token";
    public static final String PREF_USER_KEY = "pref_user_key";
    public static final String STATUS = "status";
    public static final String KEY_USERNAME = "key_username";
    public static final String FULL_NAME = "full_name";

    // Endpoints.
    public static final String URL_EVENT_LIST = BASE_URL + "event_list";
    /**
     * Each URL is BASE_URL plus a path name with no separator added, so BASE_URL has to end in a
     * slash: with a base ending in v1/, URL_SPLASH ends in v1/splash, and without the slash it
     * would end in v1splash.
     */
    public static final String URL_SPLASH = BASE_URL + "splash";
    public static final String EVENT_LOGIN_URL = BASE_URL + "event_login";
    public static final String EXPEN_AUTH_URL = BASE_URL + "expen_login";
    /**
     * LOGIN_URL, loginUrl and URL_LOGIN are three different paths (phone_login, login,
     * detail_login); the spelling of the name, not its meaning, picks the endpoint.
     */
    public static final String LOGIN_URL = BASE_URL + "phone_login";
    public static final String loginUrl = BASE_URL + "login";
    public static final String q = BASE_URL + "hotel_login";
    public static final String REGISTER_URL = BASE_URL + "register";
    /**
     * registerUrl is register_check, not register: it differs from REGISTER_URL only in letter
     * case and underscore but calls another endpoint.
     */
    public static final String registerUrl = BASE_URL + "register_check";
    public static final String requestOtpUrl = BASE_URL + "login_otp";
    public static final String t = BASE_URL + "hotel_register";
    public static final String u = BASE_URL + "social_login";
    public static final String URL = BASE_URL + "event_register";
    public static final String URL_FORGET_PASSWORD = BASE_URL + "forget_password";
    public static final String URL_LOGIN = BASE_URL + "detail_login";
    public static final String URL_REGISTER = BASE_URL + "expen_register";
    /**
     * URL_REQUEST_OTP (request_otp) and requestOtpUrl (login_otp) are different paths.
     */
    public static final String URL_REQUEST_OTP = BASE_URL + "request_otp";
    public static final String URL_SEND_OTP = BASE_URL + "send_otp";
    public static final String URL_VERIFY_OTP = BASE_URL + "verify_otp";
    public static final String urlDetailHotelLink = BASE_URL + "hotel_link_login";
    public static final String urlForgotPassword = BASE_URL + "forgot_password";
    public static final String urlResetPassword = BASE_URL + "reset_password";
    public static final String VERIFICATION_URL = BASE_URL + "verification";
    public static final String x = BASE_URL + "detail_event";
    /**
     * FOLLOW_URL is follow, distinct from URL_FOLLOW (follow_profile) and URL_FOLLOWING a few
     * lines down.
     */
    public static final String FOLLOW_URL = BASE_URL + "follow";
    public static final String URL_ACCOUNT = BASE_URL + "account";
    public static final String URL_ADD_PASSWORD = BASE_URL + "add_password";
    public static final String URL_FOLLOWERS_UPDATE = BASE_URL + "followers_update";
    public static final String URL_FOLLOWING = BASE_URL + "following";
    public static final String URL_UPGRADE_ACCOUNT = BASE_URL + "upgrade_account";
    public static final String urlChangePassword = BASE_URL + "change_password";
    public static final String URL_BLOG = BASE_URL + "blog";
    public static final String URL_EVENT = BASE_URL + "event";
    public static final String URL_EVENT_BY_TYPE = BASE_URL + "event_by_type";
    /**
     * URL_TICKET_EVENT and urlDetailTicketEvent further down build the same string, ticket_event,
     * so both reach one endpoint.
     */
    public static final String URL_TICKET_EVENT = BASE_URL + "ticket_event";
    public static final String URL_SAVED_EVENT = BASE_URL + "saved";
    public static final String URL_EVENT_REVIEW_DETAIL = BASE_URL + "event_review_detail";
    public static final String URL_PERFORMER = BASE_URL + "performer";
    public static final String URL_PROFILE_MERCHANT = BASE_URL + "profile_merchant";
    public static final String URL_EXPENSES = BASE_URL + "expenses";
    public static final String URL_PROFILE = BASE_URL + "profile";
    public static final String URL_RECOMMENDED = BASE_URL + "recommended";
    /**
     * Hotel payment and order paths start here; the short names carry their path in the value, for
     * example a2 builds hotel_order_xd and Z1 further down hotel_order_mt.
     */
    public static final String A1 = BASE_URL + "hotel_payment_process";
    public static final String a2 = BASE_URL + "hotel_order_xd";
    public static final String destinationHotelUrl = BASE_URL + "hotel_destination_recommended";
    public static final String HOTEL_DESTINATION_URL = BASE_URL + "hotel_destination";
    /**
     * hotelPhotosUrl (hotel_photos) and urlHotelPhotos (hotel_photos_list) are separate endpoints.
     */
    public static final String hotelPhotosUrl = BASE_URL + "hotel_photos";
    public static final String L1 = BASE_URL + "hotel_landing";
    public static final String M1 = BASE_URL + "hotel_detail_link";
    public static final String N1 = BASE_URL + "hotel_like";
    public static final String P2 = BASE_URL + "hotel_payment_status";
    /**
     * searchHotelUrl carries no query; the destination search appends ?page=1&q= and the
     * Uri-encoded text, so typed text a b gives search_hotel?page=1&q=a%20b.
     */
    public static final String searchHotelUrl = BASE_URL + "search_hotel";
    public static final String URL_FIND_FILTER_HOTEL = BASE_URL + "find_filter_hotel";
    public static final String URL_FIND_LIST_HOTEL = BASE_URL + "find_list_hotel";
    public static final String URL_HOTEL_BY_TYPE = BASE_URL + "hotel_by_type";
    public static final String URL_HOTEL_DETAIL = BASE_URL + "hotel_detail";
    public static final String URL_HOTEL_SEARCH = BASE_URL + "hotel_search";
    public static final String urlHotelPhotos = BASE_URL + "hotel_photos_list";
    /**
     * urlLikeHotel is hotel_link_like while N1 above is hotel_like; the two are different
     * endpoints.
     */
    public static final String urlLikeHotel = BASE_URL + "hotel_link_like";
    public static final String urlMtCreditCard = BASE_URL + "hotel_creditcard_mt";
    public static final String urlMtPayment = BASE_URL + "hotel_payment_mt";
    public static final String urlPaymentMethodList = BASE_URL + "hotel_payment_methods";
    public static final String urlRefundReschedule = BASE_URL + "refund_reschedule";
    public static final String urlRescheduleHotel = BASE_URL + "reschedule_hotel";
    public static final String urlRescheduleRequestHotel = BASE_URL + "reschedule_request_hotel";
    public static final String urlXdCreditCard = BASE_URL + "hotel_creditcard_xd";
    public static final String urlXdPayment = BASE_URL + "hotel_payment_xd";
    public static final String urlXdQrcode = BASE_URL + "hotel_qrcode_xd";
    public static final String VOLLEY_HOTEL_RESCHEDULE_ORDER = BASE_URL + "hotel_reschedule_order";
    public static final String X1 = BASE_URL + "hotel_summary";
    public static final String urlRoomHotel = BASE_URL + "hotel_rooms";
    public static final String urlDetailRoomHotel = BASE_URL + "hotel_room_detail";
    /**
     * urlReviewHotel and urlReviewHotelSummary are two paths, hotel_reviews and
     * hotel_review_summary, not one path with a flag.
     */
    public static final String urlReviewHotel = BASE_URL + "hotel_reviews";
    public static final String urlReviewHotelSummary = BASE_URL + "hotel_review_summary";
    public static final String urlCheckoutHotel = BASE_URL + "hotel_checkout";
    public static final String Z1 = BASE_URL + "hotel_order_mt";
    public static final String A = BASE_URL + "event_order_free";
    /**
     * EVENT_LIKE_URL (event_link_like) and URL_LIKE_EVENT (like_event) are two endpoints.
     */
    public static final String EVENT_LIKE_URL = BASE_URL + "event_link_like";
    public static final String K = BASE_URL + "event_payment_methods";
    public static final String L = BASE_URL + "event_payment_xd";
    public static final String M = BASE_URL + "event_order_mt";
    public static final String P = BASE_URL + "event_qrcode_xd";
    public static final String Q = BASE_URL + "event_creditcard_xd";
    public static final String searchEventUrl = BASE_URL + "search_event";
    public static final String URL_CHECK_EVENT = BASE_URL + "check_event";
    public static final String URL_CHECK_EVENT_BOOKING = BASE_URL + "check_event_booking";
    public static final String URL_DETAIL_EVENT_LINK = BASE_URL + "detail_event_link";
    public static final String URL_EXPLORE_EVENT = BASE_URL + "explore_event";
    public static final String URL_GALNOREN_ORDER = BASE_URL + "event_ewallet_xd";
    public static final String URL_LIKE_EVENT = BASE_URL + "like_event";
    public static final String URL_LIST_ALL_FORM = BASE_URL + "list_all_form";
    public static final String URL_MT_ORDER_BASE = BASE_URL + "event_ewallet_mt_a";  // callers append "dd"
    public static final String URL_PAYMENT_STATUS = BASE_URL + "payment_status";
    public static final String URL_PROCESS_PAYMENT = BASE_URL + "event_payment_process";
    public static final String URL_VOUCHER = BASE_URL + "voucher";
    public static final String urlOrder = BASE_URL + "event_order";
    public static final String CREDIT_CARD_MT_URL = BASE_URL + "expen_creditcard_mt";
    public static final String CREDIT_CARD_XD_URL = BASE_URL + "expen_creditcard_xd";
    /**
     * EXPEN_LIKE_URL is expen_like and URL_EXPEN_LIKE is expen_link_like; the word order of the
     * name decides which is called.
     */
    public static final String EXPEN_LIKE_URL = BASE_URL + "expen_like";
    /**
     * expenPhotosUrl (expen_photos) and urlExpenPhotos (expen_photos_list) are separate endpoints.
     */
    public static final String expenPhotosUrl = BASE_URL + "expen_photos";
    public static final String PAYMENT_METHOD_URL = BASE_URL + "expen_payment_methods";
    /**
     * PAYMENT_MT_URL and PAYMENT_XD_URL are expen paths, while URL_PAYMENT_MT and URL_PAYMENT_XD
     * further on are streaming paths, so the value, not the name, tells the area.
     */
    public static final String PAYMENT_MT_URL = BASE_URL + "expen_payment_mt";
    public static final String PAYMENT_XD_URL = BASE_URL + "expen_payment_xd";
    public static final String QRCODE_XD_URL = BASE_URL + "expen_qrcode_xd";
    public static final String searchExpenUrl = BASE_URL + "search_expen";
    public static final String T0 = BASE_URL + "expen_detail_link";
    public static final String URL_DETAIL_EXPEN = BASE_URL + "detail_expen";
    public static final String URL_MAIN_EXPEN = BASE_URL + "main_expen";
    public static final String URL_EXPLORE_EXPEN = BASE_URL + "explore_expen";
    public static final String URL_EXPEN_SUBCATEGORY = BASE_URL + "expen_subcategory";
    public static final String URL_BUY_VOUCHER_EXPEN = BASE_URL + "voucher_expen";
    public static final String URL_CHECKOUT_VOUCHER = BASE_URL + "checkout_voucher";
    public static final String URL_REVIEW_LIST_EXPEN = BASE_URL + "review_list_expen";
    public static final String URL_REVIEW_DETAIL_EXPEN = BASE_URL + "review_detail_expen";
    public static final String URL_REVIEW_RATING_EXPEN = BASE_URL + "review_rating_expen";
    public static final String URL_PARTNER_PROFILE = BASE_URL + "partner_profile";
    public static final String URL_PARTNER_EXPEN_LIST = BASE_URL + "partner_expen_list";
    public static final String URL_REFUND_REQUEST_EXPEN = BASE_URL + "refund_request_expen";
    public static final String URL_RESCHEDULE_REQUEST_EXPEN = BASE_URL + "reschedule_request_expen";
    public static final String URL_RESCHEDULE_EXPEN = BASE_URL + "reschedule_expen";
    public static final String URL_EXPEN_LIKE = BASE_URL + "expen_link_like";
    public static final String URL_EXPEN_PARTNER = BASE_URL + "expen_partner";
    public static final String URL_GALLERY_EXPEN = BASE_URL + "gallery_expen";
    public static final String URL_ORDER_LIST = BASE_URL + "order_list";
    public static final String URL_ORDER_MT = BASE_URL + "expen_order_mt";
    public static final String URL_ORDER_XD = BASE_URL + "expen_order_xd";
    public static final String URL_PAYMENT_PROCESS = BASE_URL + "expen_payment_process";
    public static final String URL_PAYMENT_VOUCHER = BASE_URL + "payment_voucher";
    public static final String URL_VOUCHER_PRICE = BASE_URL + "voucher_price";
    public static final String urlExpenPhotos = BASE_URL + "expen_photos_list";
    /**
     * In the streaming group, names without an area word, such as URL_PAYMENT_METHODS, still build
     * streaming_ paths.
     */
    public static final String URL_CREDITCARD_PAYMENT_MT = BASE_URL + "streaming_creditcard_mt";
    public static final String URL_CREDITCARD_PAYMENT_XD = BASE_URL + "streaming_creditcard_xd";
    public static final String URL_INFO_MERCHANT = BASE_URL + "info_merchant";
    public static final String URL_MERCHANT_COLLECTIONS = BASE_URL + "merchant_collections";
    public static final String URL_PAYMENT_METHODS = BASE_URL + "streaming_payment_methods";
    public static final String URL_PAYMENT_MT = BASE_URL + "streaming_payment_mt";
    public static final String URL_PAYMENT_XD = BASE_URL + "streaming_payment_xd";
    public static final String URL_QRCODE_PAYMENT_XD = BASE_URL + "streaming_qrcode_xd";
    public static final String URL_EWALLET_PAYMENT_XD = BASE_URL + "streaming_ewallet_xd";
    public static final String URL_EWALLET_PAYMENT_MT = BASE_URL + "streaming_ewallet_mt";
    public static final String URL_STREAMING_PRODUCTS = BASE_URL + "streaming_products";
    /**
     * URL_MAIN_STREAMING builds streaming_home, so the name and the path word differ.
     */
    public static final String URL_MAIN_STREAMING = BASE_URL + "streaming_home";
    public static final String URL_VOUCHER_STREAMING = BASE_URL + "streaming_vouchers";
    public static final String URL_DETAIL_STREAMING = BASE_URL + "streaming_detail";
    public static final String URL_STREAMING_GENRES = BASE_URL + "streaming_genres";
    public static final String URL_STREAMING_COUNTRIES = BASE_URL + "streaming_countries";
    public static final String URL_POPULAR_STREAMING = BASE_URL + "streaming_popular";
    /**
     * searchCarRentalUrl (search_car_rental) and carRentalSearchUrl (car_rental_search) are two
     * paths.
     */
    public static final String carRentalFilterUrl = BASE_URL + "car_rental_filter";
    public static final String carRentalOptionsUrl = BASE_URL + "car_rental_options";
    public static final String carRentalSearchUrl = BASE_URL + "car_rental_search";
    public static final String carRentalDetailUrl = BASE_URL + "car_rental_detail";
    public static final String searchCarRentalUrl = BASE_URL + "search_car_rental";
    /**
     * URL_CARRENTAL_DESTINATION and URL_DESTINATION_CAR_RENTAL are two destination endpoints with
     * different paths, not aliases.
     */
    public static final String URL_CARRENTAL_DESTINATION = BASE_URL + "carrental_destination";
    public static final String URL_DESTINATION_CAR_RENTAL = BASE_URL + "destination_car_rental";
    public static final String w2 = BASE_URL + "car_rental_cars";
    public static final String CATEGORY_URL = BASE_URL + "order_category";
    public static final String DETAIL_ORDER_URL = BASE_URL + "detail_order";
    public static final String galnorenUrl = BASE_URL + "galnoren";
    public static final String midtransUrl = BASE_URL + "midtrans";
    /**
     * E-ticket sending is split by area: w0 builds the event path, o1 the expen path and t2 the
     * hotel path, and URL_SEND_ETICKET and urlSendEticket have their own paths.
     */
    public static final String w0 = BASE_URL + "send_eticket_event";
    public static final String o1 = BASE_URL + "send_eticket_expen";
    public static final String t2 = BASE_URL + "send_eticket_hotel";
    public static final String ORDER_URL = BASE_URL + "order";
    /**
     * urlPaymentStatus builds the same string as URL_PAYMENT_STATUS, payment_status, so both reach
     * one endpoint.
     */
    public static final String urlPaymentStatus = BASE_URL + "payment_status";
    public static final String urlCompletePayment = BASE_URL + "complete_payment";
    public static final String urlPayEwallet = BASE_URL + "payment_ewallet";
    public static final String sendExpenEmailUrl = BASE_URL + "send_expen_email";
    public static final String sendOrderEmailUrl = BASE_URL + "send_order_email";
    public static final String updateSpecialRequestUrl = BASE_URL + "update_special_request";
    public static final String URL_EVENT_RECEIPT = BASE_URL + "event_receipt";
    public static final String URL_EXPEN_RECEIPT = BASE_URL + "expen_receipt";
    public static final String URL_HOTEL_RECEIPT = BASE_URL + "hotel_receipt";
    public static final String URL_PARTICIPANT = BASE_URL + "participant";
    public static final String URL_SEND_ETICKET = BASE_URL + "send_eticket";
    public static final String urlSendEticket = BASE_URL + "send_eticket_ticket";
    public static final String urlSendOrderHotel = BASE_URL + "send_order_hotel";
    /**
     * The three ticket detail URLs differ by their area word: hotel, expen and event.
     */
    public static final String urlDetailTicketHotel = BASE_URL + "ticket_hotel";
    public static final String urlDetailTicketExpen = BASE_URL + "ticket_expen";
    public static final String urlDetailTicketEvent = BASE_URL + "ticket_event";
    public static final String urlManageBookingHotel = BASE_URL + "manage_booking_hotel";
    /**
     * Three bank paths: R2 is refund_banks, URL_BANK_LIST is bank_list and URL_REFUND_BANK is
     * refund_bank.
     */
    public static final String R2 = BASE_URL + "refund_banks";
    public static final String URL_BANK_LIST = BASE_URL + "bank_list";
    public static final String URL_REFUND_BANK = BASE_URL + "refund_bank";
    public static final String URL_REFUND_HOTEL = BASE_URL + "refund_hotel";
    public static final String urlRefundRequestHotel = BASE_URL + "refund_request_hotel";
    /**
     * urlMyRefund and urlRefundDetail are separate from the per-area refund request paths above.
     */
    public static final String urlMyRefund = BASE_URL + "my_refund";
    public static final String urlRefundDetail = BASE_URL + "refund_detail";
    /**
     * Review submission is per area: i2 is the hotel path, K1 the event path, and
     * URL_SUBMIT_REVIEW the plain submit_review path.
     */
    public static final String i2 = BASE_URL + "hotel_review_submit";
    public static final String K1 = BASE_URL + "event_review_submit";
    public static final String URL_EVENT_REVIEW_VOTE = BASE_URL + "event_review_vote";
    public static final String URL_MY_REVIEW = BASE_URL + "my_review";
    public static final String URL_REVIEW_DETAIL_VOTE = BASE_URL + "review_detail_vote";
    public static final String URL_REVIEW_EXPEN = BASE_URL + "review_expen";
    /**
     * URL_REVIEW_HELPFUL is review_helpful and urlReviewHelpful is event_review_helpful; the names
     * differ only in letter case and underscores.
     */
    public static final String URL_REVIEW_HELPFUL = BASE_URL + "review_helpful";
    public static final String URL_REVIEW_VOTE = BASE_URL + "review_vote";
    public static final String URL_SUBMIT_REVIEW = BASE_URL + "submit_review";
    public static final String URL_WAITING_REVIEW = BASE_URL + "waiting_review";
    public static final String urlReviewDetail = BASE_URL + "review_detail";
    public static final String urlReviewForm = BASE_URL + "review_form";
    public static final String urlReviewEo = BASE_URL + "review_eo";
    public static final String urlReviewHelpful = BASE_URL + "event_review_helpful";
    /**
     * CERTIFICATE_URL builds certificate_list while URL_CERTIFICATE builds certificate.
     */
    public static final String CERTIFICATE_URL = BASE_URL + "certificate_list";
    public static final String URL_CERTIFICATE = BASE_URL + "certificate";
    public static final String CLAIM_OTP_URL = BASE_URL + "claim_otp";
    public static final String CLAIM_URL = BASE_URL + "claim";
    public static final String URL_SUBMIT_FEEDBACK = BASE_URL + "submit_feedback";
    public static final String C0 = BASE_URL + "organizer_profile";
    /**
     * followMerchantUrl is follow_partner and URL_FOLLOW_MERCHANT is follow_merchant: two follow
     * endpoints with different paths.
     */
    public static final String followMerchantUrl = BASE_URL + "follow_partner";
    /**
     * merchantPhotosUrl (merchant_photos) and urlMerchantPhotos (merchant_photos_list) are
     * separate endpoints.
     */
    public static final String merchantPhotosUrl = BASE_URL + "merchant_photos";
    public static final String URL_FOLLOW = BASE_URL + "follow_profile";
    public static final String URL_FOLLOW_MERCHANT = BASE_URL + "follow_merchant";
    public static final String URL_MERCHANT_EVENTS = BASE_URL + "merchant_events";
    public static final String URL_PROFILE_EO = BASE_URL + "profile_eo";
    public static final String urlEventEo = BASE_URL + "event_eo";
    public static final String urlGalleryGuest = BASE_URL + "gallery_guest";
    public static final String urlGalleryOfficial = BASE_URL + "gallery_official";
    public static final String urlMerchantPhotos = BASE_URL + "merchant_photos_list";
    public static final String urlPerformerEvent = BASE_URL + "performer_event";

    // Home, certificate, promotion and account screens written for the home area (no URL in the
    // first commit): each is BASE_URL plus the endpoint name the stand-in server serves.
    public static final String URL_SEARCH_HOME = BASE_URL + "search_home";
    /**
     * These join BASE_URL the same way as the endpoints above, so they follow the app.base_url
     * property too.
     */
    public static final String URL_CYNOVO = BASE_URL + "cynovo";
    public static final String URL_CYNOVO_DETAIL = BASE_URL + "cynovo_detail";
    public static final String URL_CLAIM_INFO = BASE_URL + "claim_info";
    public static final String URL_FEEDBACK_FORM = BASE_URL + "feedback_form";
    public static final String URL_LOGOUT = BASE_URL + "logout";
    public static final String URL_REWARD = BASE_URL + "reward";
    public static final String URL_REWARD_DETAIL = BASE_URL + "reward_detail";
    public static final String URL_REDEEM = BASE_URL + "redeem";
    public static final String URL_MY_VOUCHER = BASE_URL + "my_voucher";
    public static final String URL_VOUCHER_DETAIL = BASE_URL + "voucher_detail";
    /**
     * URL_FOLLOWER and URL_FOLLOWER_EO are their own paths, apart from URL_FOLLOWERS_UPDATE and
     * FOLLOW_URL above.
     */
    public static final String URL_FOLLOWER = BASE_URL + "follower";
    public static final String URL_FOLLOWER_EO = BASE_URL + "follower_eo";
    public static final String URL_PHONE_UPDATE = BASE_URL + "phone_update";
    public static final String URL_EMAIL_UPDATE = BASE_URL + "email_update";
    /**
     * URL_EMAIL_UPDATE, URL_EMAIL_VERIFY and URL_VERIFY_CODE are three paths, and VERIFICATION_URL
     * above is a fourth.
     */
    public static final String URL_EMAIL_VERIFY = BASE_URL + "email_verify";
    public static final String URL_VERIFY_CODE = BASE_URL + "verify_code";
    public static final String URL_PLUS_PROFILE = BASE_URL + "plus_profile";
    /**
     * URL_PLUS_CERTIFICATE is plus_certificate, separate from URL_CERTIFICATE and CERTIFICATE_URL.
     */
    public static final String URL_PLUS_CERTIFICATE = BASE_URL + "plus_certificate";
}
