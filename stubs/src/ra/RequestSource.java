package ra;

/** Stand-in for a library's request source type (the name the app's library copy keeps; no served library has it); it names no member. */
public class RequestSource {
}
