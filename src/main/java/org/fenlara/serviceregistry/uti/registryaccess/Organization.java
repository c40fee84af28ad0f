package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;

/**
 * An organization, such as the one a User belongs to.
 */
public class Organization extends RegistryObject implements Serializable {

}
