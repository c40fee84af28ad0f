package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;

/**
 * A telephone number of a User, told apart from the others by its type.
 */
public class TelephoneNumber implements Serializable {

    /**
     * Type of this number, such as "office" or "fax".
     */
    private String type;

    /**
     * Set the type of this number.
     *
     * @param temp the type
     */
    public void setType(String temp)
    {
        // User.getTelephoneNumbers(type) picks numbers by this value, as ModelTest shows; null is
        // stored without a check.
        type = temp;
    }

    /**
     * Get the type of this number.
     *
     * @return String the type
     */
    public String getType()
    {
        return type;
    }

}
