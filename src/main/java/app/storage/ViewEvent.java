/*
 * Builds a view-type event by filling the fields of MediaSession through its setters: type, phase
 * string, category, name and optional parameters.
 */
package app.storage;

import java.util.Map;

/**
 * Model class for INFOnline ViewEvent.
 */
public class ViewEvent extends MediaSession {

    /**
     * Each phase maps to the lowercase string that is stored as the event's phase.
     */
    public enum ViewPhase {

        Appeared("appeared"),  //appears on screen
        Refreshed("refreshed"), //gets content update
        Disappeared("disappeared"); //non user visible

        private final String value;

        ViewPhase(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public ViewEvent(final ViewPhase viewPhase, final String name, final String category) {
        // Delegates with null as the parameters.
        this(viewPhase, name, category, null);
    }

    public ViewEvent(final ViewPhase viewPhase, final String name, final String category,
                     final Map<String, String> parameters) {
        super();

        // getType is called on the object still under construction, so an overriding subclass
        // supplies its own value; here the value is view.
        this.setType(getType());
        this.setPhase(viewPhase.getValue());
        this.setCategory(category);
        this.setName(name);
        this.setParameters(parameters);
    }

    @Override
    public String getType() {
        return "view";
    }


}
