// Stand-in for Error Prone's modifier enum under its obfuscated name: the modifiers an annotation may
// rule out (only FINAL is named).
package w3;

public enum n_2 {
    FINAL
}
