package app.routing;

/** Stand-in for a library's route value (the name the app's library copy keys on; no served library has it): compared by identity. */
public class Route {
}
