package spi;

import org.slf4j.ILoggerFactory;

/**
 * Supplies the logger factory to bind to.
 */
public interface LoggerFactoryBinder {

    /**
     * @return the instance of {@link org.slf4j.ILoggerFactory} to bind to.
     */
    ILoggerFactory getLoggerFactory();

    /**
     * @return the class name of the bound logger factory
     */
    String getLoggerFactoryClassStr();

}
