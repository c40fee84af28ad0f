/*
 * Holds a registry user's contact details on top of the key, name and description inherited from
 * RegistryObject: an organization, a person name, a free-form type string, and lists of postal
 * addresses, telephone numbers and email addresses. The list setters clear and refill the existing
 * lists rather than replacing them, and the list getters return shallow clones, so a caller
 * editing a returned collection does not change this user. Telephone numbers can also be fetched
 * filtered by type. Reading or writing a URL is not supported.
 */
package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.registry.JAXRException;
import javax.xml.registry.UnsupportedCapabilityException;

public class  User extends RegistryObject implements Serializable {

   //----------------------------------------------------------------------
   //                     Class attributes
   //----------------------------------------------------------------------
    Organization  organization;

    PersonName    personName;

    ArrayList emailAddresses = new ArrayList();

    String        type;

    ArrayList  postalAddresses = new ArrayList();

    ArrayList  telephoneNumbers = new ArrayList();

    public Organization  getOrganization()
      throws JAXRException {

      return organization;

    }

    public PersonName getPersonName()
      throws JAXRException  {

      return personName;

    }

    public void setPersonName(PersonName personname)
      throws JAXRException  {

      personName = personname;

    }

    public Collection getPostalAddresses()
       throws JAXRException {
       return  (Collection)postalAddresses.clone();
    }

    /**
     * @param addresses contains PostalAddress objects
     * @exception JAXRException on internal error
     */
    public void setPostalAddresses(Collection addresses) throws
 JAXRException {
        // Clearing before the null check means passing null empties the addresses rather than
        // leaving the old ones in place; the same rule holds for telephone numbers and email
        // addresses.
        postalAddresses.clear();
        if(addresses != null) {
          postalAddresses.addAll(addresses);
        }
    }

    /**
     * @param type type of phone number (may be null for all)
     * @exception JAXRException on internal error and return a
     *            Collection of TelephoneNumber object
     */
    public Collection getTelephoneNumbers( String type)
 throws JAXRException {
      // A null type returns a copy of every number; otherwise only numbers whose getType() equals
      // the argument exactly are kept, so asking for "office" skips numbers typed "Office".
      if (type == null) {
          // Return all phone numbers.
          return  (Collection)telephoneNumbers.clone();
      } else {
          // Return phone numbers of type specified
          ArrayList str = new ArrayList();
          for (Iterator iter =
               telephoneNumbers.iterator();
                 iter.hasNext(); ) {
              TelephoneNumber tmp = (TelephoneNumber)
iter.next();
              if (tmp.getType().equals(type)) {
                  str.add(tmp);
              }
          }
          // The filtered result is a new list, so, like the clone above, it is not backed by this
          // user's own list.
          return str;
      }
    }

    /**
     * @param numbers a Collection of (TelephoneNumber)
     * @exception JAXRException on internal error
     */
    public void setTelephoneNumbers( Collection numbers)
 throws JAXRException {

        telephoneNumbers.clear();

        if(numbers != null) {
           telephoneNumbers.addAll(numbers);
        }

    }

    public Collection getEmailAddresses()
       throws JAXRException {
       return  (Collection)emailAddresses.clone();
    }

    public void setEmailAddresses(Collection emails) throws
 JAXRException {
       emailAddresses.clear();
       if(emails != null) {
          emailAddresses.addAll(emails);
       }

    }


    public String getType() throws JAXRException {

           return  type;
    }

    public void setType(String newType) throws JAXRException {

      type = newType;

    }

    public String getUrl()
       throws JAXRException {

       // Both URL methods always throw UnsupportedCapabilityException, whatever the user's state
       // or argument.
       throw new UnsupportedCapabilityException();
    }

    public void setUrl(String url) throws JAXRException {
      throw new UnsupportedCapabilityException();
    }

    public void setOrganization(Organization org) throws
 JAXRException {
        organization = org;
    }

}
