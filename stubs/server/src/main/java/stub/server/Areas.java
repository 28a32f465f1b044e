package stub.server;

/**
 * The areas the server loads, in this order, after CoreApi (so an area may replace a core route).
 * A name whose class does not exist (yet) is skipped. Add your area's class name here.
 */
final class Areas {
    static final String[] NAMES = {
        "stub.server.AuthApi",
        "stub.server.AccountApi",
        "stub.server.HomeApi",
        "stub.server.HotelApi",
        "stub.server.EventApi",
        "stub.server.ExpenApi",
        "stub.server.StreamingApi",
        "stub.server.CarRentalApi",
        "stub.server.OrderApi",
        "stub.server.RefundApi",
        "stub.server.ReviewApi",
        "stub.server.CertificateApi",
        "stub.server.MerchantApi",
        "stub.server.MiscApi",
    };

    private Areas() {
    }
}
