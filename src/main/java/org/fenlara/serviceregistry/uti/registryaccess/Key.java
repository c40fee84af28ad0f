package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;

/**
 * The unique key of a RegistryObject.
 */
public class Key implements Serializable {

    /**
     * The id that identifies the RegistryObject.
     */
    private String id;

    /**
     * Constructor for this class
     *
     * @param newId id of this Key
     */
    public Key (String newId) {
        // The id is kept as given; no check is made, so a null id comes back from getId.
        id = newId;
    }

    /**
     * Get the id of this Key.
     *
     * @return String id of this Key
     */
    public String getId()
    {
        return id;
    }

}
