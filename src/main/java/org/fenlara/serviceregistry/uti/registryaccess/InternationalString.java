package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;

/**
 * The text of a name or a description of a RegistryObject.
 */
public class InternationalString implements Serializable {

    /**
     * The text itself.
     */
    private String value;

    /**
     * Constructor for this class
     *
     * @param text the text this string holds
     */
    public InternationalString (String text) {
        // The text is kept as given, null included. There is no setter, so it never changes after
        // construction.
        value = text;
    }

    /**
     * Get the text of this string.
     *
     * @return String the text given to the constructor
     */
    public String getValue()
    {
        return value;
    }

}
