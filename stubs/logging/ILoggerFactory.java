// Stand-in for SLF4J's ILoggerFactory, copied into package logging with the spi files: a factory of
// loggers. The spi files
// use it only as a type.
package logging;

public interface ILoggerFactory {
}
