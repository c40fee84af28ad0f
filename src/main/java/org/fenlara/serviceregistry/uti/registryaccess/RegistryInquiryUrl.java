package org.fenlara.serviceregistry.uti.registryaccess;

/**
 * This class serves as a placeholder for the access information about querying the
 * registry
 */
public class RegistryInquiryUrl
{
    /**
     * URL with which to interact with the registry on a querying level
     */
    private String inquiryurl = null;

    /**
     * HTTP Proxy Host Name
     */
    private String proxyhost = null;

    /**
     * HTTP Proxy Port
     */
    private String proxyport = null;

    /**
     * User's registry access User Name
     */
    private String username = null;

    /**
     * User's registry access Password
     */
    private String password = null;

    /**
     * Public Constructor
     */
    public RegistryInquiryUrl()
    {
        // Every field starts as an empty string, so the getters return "" rather than null until a
        // setter runs.
        inquiryurl = new String ();
        proxyhost = new String ();
        proxyport = new String ();
        username = new String ();
        password = new String ();
    }

    /**
     * The setters store the argument as given, null included, with no checks on format or port
     * range.
     */
    public void setInquiryurl (String qurl)
    {
        inquiryurl = qurl;
    }

    public String getInquiryurl ()
    {
        return inquiryurl;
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
