package w3;

/** Stand-in for a file-download library's source (obfuscated name the app's code uses); only the members the app's code names. */
public class c_2 {
}
