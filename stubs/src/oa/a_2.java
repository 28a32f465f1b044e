package oa;

/** Stand-in for a library marker interface (obfuscated name the app's library copy implements; no served library has it); it names no member. */
public interface a_2 {
}
