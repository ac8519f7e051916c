package spi;

import java.util.Map;

/**
 * Abstraction of a Mapped Diagnostic Context (MDC) used by a logging system.
 */
public interface MDCAdapter {

    /**
     * Put a context value as identified with the key parameter into the current thread's
     * context map.
     */
    public void put(String key, String val);

    /**
     * Get the context identified by the <code>key</code> parameter.
     */
    public String get(String key);

    /**
     * Remove the context identified by the <code>key</code> parameter.
     */
    public void remove(String key);

    /**
     * Clear all entries in the MDC.
     */
    public void clear();

    /**
     * Get the current thread's MDC as a map.
     */
    @SuppressWarnings("rawtypes")
    public Map getCopyOfContextMap();

    /**
     * Set the current thread's MDC from the map passed as argument.
     */
    @SuppressWarnings("rawtypes")
    public void setContextMap(Map contextMap);
    
}
