// Stand-in for Firebase's ComponentContainer under its obfuscated name: what a component factory builds
// its instance from (the factories here ask it for nothing).
package g4;

public interface e_2 {
}
