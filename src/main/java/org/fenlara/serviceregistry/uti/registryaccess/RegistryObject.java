package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.registry.JAXRException;

/**
 * Holds registry data such as key, name, description and related collections. The collection
 * fields stay null until their setters run.
 */
public class RegistryObject  extends ExtensibleObject implements Serializable {

   // Attributes


    /**
     * Collection of Association(s)
     */
    private Collection ans;

    /**
     * Collection of Classification(s)
     */
    private Collection cns;

    /**
     * Collection of ExternalIdentifier(s)
     */
    private Collection eis;

    /**
     * Collection of ExternalLink(s)
     */
    public ArrayList externalLinks;

    /**
     * Description for this RegistryObject in JAXR.
     */
    public InternationalString description;

    /**
     * Name for this RegistryObject in JAXR.
     */
    public InternationalString name;

    /**
     * Key for this RegistryObject in JAXR.
     */
    public Key key;

// ========================================================================

// Collection and attribute methods

    /**
     * Add a Collection of Association(s) to the current Collection.
     * @param anobjs A Collection of Association objects
     */
    public void addAssociations(Collection anobjs)
    {
        // The associations collection is only assigned by setAssociations, so call that first or
        // this throws NullPointerException. It appends to the collection passed in there, so that
        // collection must allow adding.
        ans.addAll(anobjs);
    }

    /**
     * Get the Collection of Associations.
     * @return Collection A Collection of Association(s)
     */
    public Collection getAssociations()
    {
        // Returns the stored collection itself, not a copy, so changes made by the caller change
        // this object.
        return ans;
    }

    /**
     * Add a Collection of Classification(s) to the current Collection.
     *
     * @param cnobjs A Collection of Classification(s) to be added.
     */
    public void addClassifications(Collection cnobjs)
    {
        // Needs setClassifications to have run first. It appends to the caller's collection.
        cns.addAll(cnobjs);
    }

    /**
     * Get the Collection of Classifications.
     *
     * @return Collection A Collection of Classifications(s)
     */
    public Collection getClassifications()
    {
        return cns;
    }

    /**
     * Add a Collection of ExternalIdentifiers to the current Collection.
     * @param eiobjs Collection of ExternalIdentifiers to be added to the current Collection
     */
    public void addExternalIdentifiers(Collection eiobjs)
    {
        // Needs setExternalIdentifiers to have run first. It appends to the caller's collection.
        eis.addAll(eiobjs);
    }

    /**
     * Get the Collection of ExternalIdentifiers.
     * @return Collection A Collection of ExternalIdentifiers
     */
    public Collection getExternalIdentifiers()
    {
       return eis;
    }

    /**
     * Add a Collection of ExternalLinks(s) to the current Collection.
     *
     * @param elobjs a Collection of ExternalLinks(s) to be added
     * @exception JAXRException on internal error or suitable user error.
     */
    public void addExternalLinks(Collection elobjs) throws JAXRException
    {
        // Needs setExternalLinks, or a direct assignment to the public field, to have run first.
        externalLinks.addAll(elobjs);
    }

    /**
     * Get a Collection of external links
     *
     * @return Collection A Collection of external links
     */
    public Collection getExternalLinks() {
        return externalLinks;
    }

    /**
     * Set the Collection of Associations associated with this RegistryObject.
     *
     * @param anobjs Collection of Associations
     */
    public void setAssociations(Collection anobjs)
    {
        // Keeps the caller's collection itself, so later changes on either side are shared.
        ans = anobjs;
    }

    /**
     * Set a Collection of classifications associated with this RegistryObject.
     * @param cnobjs contains Classification objects
     */
    public void setClassifications(Collection cnobjs)
    {
        cns = cnobjs;
    }

    /**
     * Set the Collection of ExternalIdentifiers associated with this RegistryObject.
     *
     * @param eiobjs a Collection of ExternalIdentifiers objects
     */
    public void setExternalIdentifiers(Collection eiobjs)
    {
        eis = eiobjs;
    }

    /**
     * Set a Collection of External Links associated with this RegistryObject.
     *
     * @param elobjs Collection of external Links
     * @exception JAXRException on internal error or suitable user error
     */
    public void setExternalLinks(Collection elobjs) throws JAXRException
    {
        // Copies into a fresh ArrayList, so the caller's collection is not shared. A null argument
        // throws NullPointerException.
        externalLinks = new ArrayList(elobjs);
    }

    /**
     * Set the Description for this RegistryObject.
     *
     * @param temp InternationalString object
     */
    public void setDescription(InternationalString temp)
    {
        description = temp;
    }

    /**
     * Set the Name for this RegistryObject.
     *
     * @param temp InternationalString object
     */
    public void setName(InternationalString temp)
    {
        name = temp;
    }

    /**
     * Set the Key for this RegistryObject.
     *
     * @param temp Key object
     */
    public void setKey(Key temp)
    {
        key = temp;
    }

// ========================================================================

// RegistryObject methods

    /**
     * Get the Description for this RegistryObject.
     *
     * @return InternationalString Description for this RegistryObject
     */
    public InternationalString getDescription()
    {
        return description;
    }

    /**
     * Get the Name for this RegistryObject.
     *
     * @return InternationalString Name for this RegistryObject
     */
    public InternationalString getName()
    {
        return name;
    }

    /**
     * Get the Key for this RegistryObject.
     *
     * @return Key unique Key that identifies this RegistryObject
     * @exception JAXRException on internal error
     */
    public Key getKey() throws JAXRException
    {
        return key;
    }

    /**
     * The sequence id is the link's position in externalLinks, matched with equals. It is -1 when
     * the link is absent, and the first match wins among duplicates. For example, with links [a,
     * b], b gives 1. Removing an earlier link shifts later ids down.
     */
    public int getSequenceId (ExternalLink externallink)
    {
        return externalLinks.indexOf (externallink);
    }


// ========================================================================

    public RegistryObject () {
    }

    /**
     * Constructor for this class
     *
     * @param newKey Key for this RegistryObject
     */
    public RegistryObject (Key newKey) {
        // The chained constructor leaves every field unset, so only the key is assigned here.
        this ();
        key = newKey;
    }

    public RegistryObject (Key newKey, String descriptionText, String nameText) {
        // Sets the key first and then wraps both texts. Note the argument order: description comes
        // before name.
        this (newKey);
        description = new InternationalString (descriptionText);
        name = new InternationalString (nameText);
    }

}
