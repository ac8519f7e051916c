// Stand-in for SLF4J's Logger, copied into package logging with the spi files: a logger. The spi files
// use it only as a type.
package logging;

public interface Logger {
}
