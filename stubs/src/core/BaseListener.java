package core;

/** Stand-in for a library's base listener interface (the name the app's library copies extend; no served library has it); it names no member. */
public interface BaseListener {
}
