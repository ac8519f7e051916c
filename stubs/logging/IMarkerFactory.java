// Stand-in for SLF4J's IMarkerFactory, copied into package logging with the spi files: a factory of
// markers. The spi files
// use it only as a type.
package logging;

public interface IMarkerFactory {
}
