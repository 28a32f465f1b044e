/*
 * Lists the two request methods, GET and POST, with no extra state.
 */
package app.tracking;

public enum RequestMethod {

    GET,
    POST;

    RequestMethod() {
    }
}
