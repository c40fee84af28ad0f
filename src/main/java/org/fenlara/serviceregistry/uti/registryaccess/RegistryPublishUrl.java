package org.fenlara.serviceregistry.uti.registryaccess;

/**
 * This class serves as a placeholder for the access information about publishing in the
 * registry
 */
public class RegistryPublishUrl
{
    /**
     * URL with which to interact with the registry on a publishing level
     */
    private String publishurl = null;

    /**
     * HTTP Proxy Host Name
     */
    private String proxyhost = null;

    /**
     * HTTP Proxy Port
     */
    private String proxyport = null;

    /**
     * Publishing user's registry access User Name
     */
    private String username = null;

    /**
     * Publishing user's registry access Password
     */
    private String password = null;

    /**
     * Public Constructor
     */
    public RegistryPublishUrl()
    {
        // Every field starts as an empty string, so the getters return "" rather than null until a
        // setter runs.
        publishurl = new String ();
        proxyhost = new String ();
        proxyport = new String ();
        username = new String ();
        password = new String ();
    }

    /**
     * The setters store the argument as given, null included, with no checks on format or port
     * range.
     */
    public void setPublishurl (String purl)
    {
        publishurl = purl;
    }

    public String getPublishurl ()
    {
        return publishurl;
    }

    public void setProxyhost (String phost)
    {
        proxyhost = phost;
    }

    public String getProxyhost ()
    {
        return proxyhost;
    }

    public void setProxyport (String pport)
    {
        proxyport = pport;
    }

    /**
     * The port is kept as text, so callers must parse it before opening a connection.
     */
    public String getProxyport ()
    {
        return proxyport;
    }

    public void setUsername (String uname)
    {
        username = uname;
    }

    public String getUsername()
    {
        return username;
    }

    public void setPassword (String pword)
    {
        password = pword;
    }

    public String getPassword ()
    {
        return password;
    }
}
