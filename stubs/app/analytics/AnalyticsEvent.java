// Stand-in for Flurry Analytics' FlurryEvent, renamed into app.analytics: an event of the catalogue
// with the parameters it must and should carry; EventParam is one parameter, EventParameters the values
// given to one logging of it.
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent {
    public final String name;
    public final EventParam[] mandatoryParams;
    public final EventParam[] recommendedParams;

    public AnalyticsEvent(String name, EventParam[] mandatoryParams, EventParam[] recommendedParams) {
        this.name = name;
        this.mandatoryParams = mandatoryParams;
        this.recommendedParams = recommendedParams;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class EventParam {
        public final String name;

        public EventParam(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class EventParameters {
        private final Map<Object, String> paramMap = new HashMap<>();

        public EventParameters putString(EventParam param, String value) {
            paramMap.put(param, value);
            return this;
        }

        public EventParameters putString(String key, String value) {
            paramMap.put(key, value);
            return this;
        }

        public Map<Object, String> getParamMap() {
            return paramMap;
        }
    }
}
