package spi;

import org.slf4j.Marker;

/**
 * A logger whose log calls carry a level and the caller's class name.
 */
public interface LocationAwareLogger extends org.slf4j.Logger {

    /**
     * Levels rise by 10 from TRACE to ERROR, so a higher number means more severe.
     */
    int TRACE_LEVEL_INT = 0;
    int DEBUG_LEVEL_INT = 10;
    int INFO_LEVEL_INT = 20;
    int WARN_LEVEL_INT = 30;
    int ERROR_LEVEL_INT = 40;

    void log(Marker marker, String callerFQCN, int level, String message, Object[] argArray, Throwable t);

}
