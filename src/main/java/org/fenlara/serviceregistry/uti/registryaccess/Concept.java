package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;

/**
 * A value within a ClassificationScheme; internal Classifications are made with one.
 */
public class Concept extends RegistryObject implements Serializable {

    /**
     * Value of this Concept.
     */
    private String value;

    /**
     * ClassificationScheme this Concept belongs to.
     */
    private ClassificationScheme classificationScheme;

    /**
     * Set the value of this Concept.
     *
     * @param temp the value
     */
    public void setValue(String temp)
    {
        // The value is stored as given, null included. Nothing checks it against the other
        // Concepts of the scheme.
        value = temp;
    }

    /**
     * Get the value of this Concept.
     *
     * @return String the value
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Set the ClassificationScheme this Concept belongs to.
     *
     * @param temp ClassificationScheme object
     */
    public void setClassificationScheme(ClassificationScheme temp)
    {
        // The scheme is stored as given. Null leaves this Concept outside any scheme, and the
        // scheme itself does not record this Concept.
        classificationScheme = temp;
    }

    /**
     * Get the ClassificationScheme this Concept belongs to.
     *
     * @return ClassificationScheme the scheme
     */
    public ClassificationScheme getClassificationScheme()
    {
        return classificationScheme;
    }

}
