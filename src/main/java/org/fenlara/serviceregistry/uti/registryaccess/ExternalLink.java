package org.fenlara.serviceregistry.uti.registryaccess;

import java.io.Serializable;

/**
 * A link from a RegistryObject to content outside the registry.
 */
public class ExternalLink implements Serializable {

}
