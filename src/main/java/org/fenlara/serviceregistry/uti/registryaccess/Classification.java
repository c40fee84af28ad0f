package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;

import javax.xml.registry.JAXRException;

/********************************************************************************
*This class defines an Object that represents a Classification of a RegistryObject							*
********************************************************************************/
/**
    * Defines an Object that represents a Classification of a RegistryObject.
    * A Classification classifies a RegistryObject in the context of a Concept
    * for internal Classification schemes or in terms of a value for external
    * Classifications.
 */

public class Classification extends RegistryObject implements Serializable
{
    /** Concept this Classification is in the context of */
    private Concept concept;
    /** Object that is classified */ 
    private RegistryObject classifiedObject;
    /** ClassificationScheme used for external Classificaions */
    private ClassificationScheme classificationScheme;
    /** Value used for external Classifications */
    private String value;

    /** Default constructor.
     */
    public Classification() 
    {
        super();
    }	

    /** Constructor for Classification.
     *  Creates an external Classification with the specified ClassificationScheme,
     *  name and value.
     * @param scheme the ExternalClassification scheme
     * @param name name of classification
     * @param value value of classification
     */
    public Classification(ClassificationScheme scheme, String name, String value){
		this();
		this.classificationScheme = scheme;
		this.name = new InternationalString(name);
		this.value=value;
    }

    /** Constructor for Classification.
     * Creates an internal Classification with the specified Concept.
     *
     * @param concept the internal Classification scheme
     */
    public Classification(Concept concept){
		this();
		this.concept =concept;
    }

    /** Gets the Concept to which this Classification is a member.
     * @return the Concept to which this Classification is a member (if internal).
     *         For External Classifications, this method returns null.
     * @throws JAXRException if any error occurs
     */
    public Concept getConcept() throws JAXRException {
		return concept;
    }

    /** 
     * Sets the Concept to which this Classification is a member.
     */    
    public void setConcept(Concept concept) throws JAXRException {
		this.concept = concept;
    }

    /** Gets the ClassificationScheme associated with this Classification,.
     *
     * @return the ClassificationScheme of the Concept (if internal) or the
     *         ClassificationScheme member (if external)
     * @throws JAXRException if any error occurs
     */
    public ClassificationScheme getClassificationScheme() throws JAXRException{
		// External means concept is null; an internal one delegates to its Concept's scheme and
		// ignores the classificationScheme field.
		ClassificationScheme scheme= null;
		
		//if this is an external Classification
		if(isExternal())		
			scheme=this.classificationScheme;		
		else //this is internal
			scheme=concept.getClassificationScheme();
		return scheme;
	}

    /** Sets the ClassificationScheme associated with this Classification,
     * for an external classification.
     *
     * @param scheme the ClassificationScheme member 
     * @throws JAXRException if any error occurs
     */
    public void setClassificationScheme(ClassificationScheme scheme) throws JAXRException{
		// Clearing concept turns this into an external classification, so isExternal and getValue
		// switch to the fields set here.
		classificationScheme=scheme;
		concept=null;
    }

    /** Gets the value of this Classification.
     *
     * @return the value of the Concept (if internal) or the value member (if external)
     * @throws JAXRException if any error occurs
     */
    public String getValue() throws JAXRException {
		String returnvalue = null;
		// The concept's value takes precedence; the value field counts only while concept is null.
		if (concept == null) {
			returnvalue = this.value;
		}
		else 
			returnvalue = concept.getValue();
			return returnvalue;
    }

    /** Sets the value of this Classification.
     * Clears the value of the Concept (if internal).
     *
     * @param  value the new value for the external taxonomy scheme
	 */
	public void setValue(String value)
	{
		this.value=value;
		// Clearing concept makes the new value visible through getValue.
		concept = null;
	}
	
    /** Gets the RegistryObject that is classified by this Classification.
     *
     * @return the RegistryObject that is classified by this Classification.
     * @throws JAXRException if any error occurs
     */
    public RegistryObject getClassifiedObject() throws JAXRException{
		return classifiedObject;
    }

    /** Sets the RegistryObject that is classified by this Classification.
     * 
     * @param  classifiedObject a RegistryObject to be classified.
     * @throws JAXRException if any error occurs
     */
    public void setClassifiedObject(RegistryObject classifiedObject) 
						throws JAXRException{
		// A null argument is ignored, so once set the classified object cannot be cleared through
		// this setter.
		if (classifiedObject != null) {
		    this.classifiedObject = classifiedObject;
		}
    }

    /** Tests if this is an external classification.
     *
     * @return true if this is an external Classification
     */
    public boolean isExternal(){
		// Only a null concept decides this, so a Classification built with the default constructor
		// counts as external.
		if (concept == null)
	    	return true;
		else 
	    	return false;
    }

    /** Gets the Key for this Classification.
     *
     * @return the Key that is unique to the two RegistryObjects that form this Classification.
     * @throws JAXRException if any error occurs
     */
     public Key getKey() throws JAXRException {
        // External key: "objectId:schemeId:value"; internal key: "objectId:conceptId". For example
        // "o1:s1:v" or "o1:c1".
        String idString = null;
        if ((classifiedObject != null) && (classifiedObject.getKey() != null)) {
            if (isExternal()) {
                if ((classificationScheme != null) && (classificationScheme.getKey() != null))
                    idString = classifiedObject.getKey().getId() +
                               ":" + classificationScheme.getKey().getId() + ":" + value;
            } else {
                if ((concept != null) && (concept.getKey() != null)) {
                    idString = classifiedObject.getKey().getId() + ":" + concept.getKey().getId();
                }
            }
        }
        // Returns null unless the classified object and either the scheme or the concept already
        // have keys.
        if (idString != null) {
            return new Key(idString);
        }
        return null;
     }
}
