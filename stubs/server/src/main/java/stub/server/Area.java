package stub.server;

/**
 * One area's endpoints. Each area keeps its own file (e.g. HotelApi) and adds its class name to
 * Areas.NAMES; the server registers every listed area that exists when it starts.
 */
public interface Area {
    void register(StubServer server);
}
