package spi;

import org.slf4j.IMarkerFactory;

/**
 * Supplies the marker factory to bind to.
 */
public interface MarkerFactoryBinder {

    /**
     * @return the instance of {@link org.slf4j.IMarkerFactory} to bind to.
     */
    IMarkerFactory getMarkerFactory();

    /**
     * Returns the class name of the bound marker factory.
     */
    String getMarkerFactoryClassStr();

}
