package g3;

/** Stand-in for a library callback interface the app's merged dispatcher lists (obfuscated name; no served library has it); the app's code names no member of it. */
public interface a_2 {
}
