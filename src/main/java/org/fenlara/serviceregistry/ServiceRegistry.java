/*
 * Static entry point for publishing to and querying registries that use the JAXR object model:
 * businesses (Organization), categories (ClassificationScheme), concepts, services and service
 * bindings can be registered, viewed, deleted and updated. Each operation comes in two forms. The
 * ByUrl form takes parallel arrays, with three publish or inquiry strings per account (URL, proxy
 * host, proxy port) plus one username and one password. The session form takes a session id that
 * setDefaultPublishUrl or setDefaultInquiryUrl obtained earlier through the shared RsaImpl, so one
 * of those must be called first. Both forms loop over the accounts, hand each one to a fresh
 * ManageBusiness, ManageCategory, ManageConcept, ManageService or ManageServiceBinding helper, and
 * merge the replies in account order.
 */
package org.fenlara.serviceregistry;

import java.util.Vector;

import javax.xml.registry.BusinessLifeCycleManager;
import javax.xml.registry.BusinessQueryManager;
import javax.xml.registry.infomodel.ClassificationScheme;
import javax.xml.registry.infomodel.Concept;
import javax.xml.registry.infomodel.Organization;
import javax.xml.registry.infomodel.Service;
import javax.xml.registry.infomodel.ServiceBinding;

import org.fenlara.serviceregistry.dac.registryaccess.RsaImpl;
import org.fenlara.serviceregistry.src.managebusiness.ManageBusiness;
import org.fenlara.serviceregistry.src.managecategory.ManageCategory;
import org.fenlara.serviceregistry.src.manageconcept.ManageConcept;
import org.fenlara.serviceregistry.src.manageservice.ManageService;
import org.fenlara.serviceregistry.src.manageservicebinding.ManageServiceBinding;
import org.fenlara.serviceregistry.uti.registryaccess.RegistryInquiryUrl;
import org.fenlara.serviceregistry.uti.registryaccess.RegistryPublishUrl;

/**
 * Only the static impl field carries state between calls; every method builds its own Manage*
 * helper and Vector, so nothing in a call's result depends on an earlier call except the session
 * bindings held through impl.
 */
public class ServiceRegistry {

    /**
     * One RsaImpl is shared by every caller. A session id returned by a setDefault*Url method can
     * be resolved only through this same instance, in getDefaultPublishUrl and
     * getDefaultInquiryUrl.
     */
    private static RsaImpl impl=new RsaImpl();

    /**
     * Delegates to the shared impl with three fixed empty arguments and returns its lifecycle
     * manager unchanged, including a null if impl gives one.
     */
    public static BusinessLifeCycleManager getBusinessLifeCycleManager(){
        return impl.getBusinessLifeCycleManager("","","");
    }
    /**
     * Delegates to the shared impl the same way as the lifecycle getter above, and returns the
     * query manager unchanged.
     */
    public static BusinessQueryManager getBusinessQueryManager(){
        return impl.getBusinessQueryManager("","","");
    }


    /**
     * set the default publish URL and bind it to a Session ID
     * return the Session id if set the URL succeed
     *        return an empty string if the parameters are incorrect
     *
     * */
    public static String setDefaultPublishUrl(RegistryPublishUrl[] purl,String uname,String pword){
        // sid starts as an empty string rather than null, so each rejected case returns "".
        // Callers must test for emptiness, not for null.
        String sid=new String();
        // A blank account name or password, or no URL entries at all, ends the call before impl is
        // contacted.
        if((purl==null)||(purl.length==0)||(uname==null)||(uname.equals(""))||
        (pword==null)||(pword.equals(""))){
            return sid;
        }
        // The arrays are sized at three strings per entry and one username and one password per
        // entry, so checkUrl's length rule holds by construction. For example, two entries give
        // lengths 6, 2 and 2. Impl receives the original purl array, not these arrays.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // The binding is made only when the length rule holds; impl then issues the session id
        // that every sid-based publish method passes to getDefaultPublishUrl.
        if(checkUrl(publishurl,username,password)){
            sid=impl.setDefaultPublishUrl(purl,uname,pword);
        }

        return sid;
    }

    /**
     * See also: setDefaultPublishUrl()
     * */
    public static RegistryPublishUrl[] getDefaultPublishUrl(String sid){
        // A null or empty sid returns null without contacting impl. Otherwise the call returns
        // whatever impl has bound to that sid. Every sid-based publish method treats a null or
        // zero-length result as failure and returns null.
        RegistryPublishUrl[] result=null;
        if((sid==null)||(sid.equals(""))){
            return result;
        }
        result=impl.getDefaultPublishUrl(sid);

        return result;
    }

    /**
     * set the default Inquiry URL and bind it to a Session ID
     * return the Session id if set the URL succeed
     *        return an empty string if the parameters are incorrect
     *
     * */
    public static String setDefaultInquiryUrl(RegistryInquiryUrl[] qurl,String uname,String pword){
        // Mirrors setDefaultPublishUrl for inquiry entries. The empty-string start means any
        // rejected input yields "", never null.
        String sid=new String();
        if((qurl==null)||(qurl.length==0)||(uname==null)||(uname.equals(""))||
        (pword==null)||(pword.equals(""))){
            return sid;
        }
        // Sized at three strings per entry and one per account, so the checkUrl call below passes
        // by construction. Three entries give lengths 9, 3 and 3.
        String[]inquiryurl=new String[qurl.length*3];
        String[] username=new String[qurl.length];
        String[] password=new String[qurl.length];
        for (int i=0;i<qurl.length;i++){
            inquiryurl[i]=qurl[i].getInquiryurl();
            inquiryurl[i+1]=qurl[i].getProxyhost();
            inquiryurl[i+2]=qurl[i].getProxyport();
            username[i]=qurl[i].getUsername();
            password[i]=qurl[i].getPassword();
        }

        // Only a passing length check reaches impl; impl's returned id is what viewBusiness,
        // viewCategory, viewConcept, viewService and viewServiceBinding resolve later.
        if(checkUrl(inquiryurl,username,password))
            sid=impl.setDefaultInquiryUrl(qurl,uname,pword);

        return sid;
    }

    /**
     * See also: setDefaultInquiryUrl()
     * */

    public static RegistryInquiryUrl[] getDefaultInquiryUrl(String sid){
        // Returns null for a blank sid without asking impl. The sid-based view methods treat a
        // null or empty result as "no inquiry entries" and return null themselves.
        RegistryInquiryUrl[] result=null;
        if((sid==null)||(sid.equals("")))
              return result;
        result=impl.getDefaultInquiryUrl(sid);

        return result;
    }

    /**===========================================================
     *                   Register Business object
     *==========================================================*/

    /**
     * register a business to the given URL and its user account
     * <br>*****************************************************
     *
     * @return Array of business keys (Strings) if successful, otherwise null
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  org1[]             IN Organization array, Organization data
     */
    public static String[] registerBusinessByUrl(String[] publishurl,String[] username,
                                                 String[] password,Organization[] org1){
        // Account i uses publishurl[3*i] as its URL, publishurl[3*i+1] as its proxy host and
        // publishurl[3*i+2] as its proxy port, together with username[i] and password[i]. With two
        // accounts, publishurl has six entries and account 1 reads indices 3, 4 and 5.
        String[] result=null;
        Vector answer=new Vector();
        ManageBusiness business=new ManageBusiness();
        // Any null or empty array returns null, so a missing argument cannot be told apart from a
        // failed length check.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (org1==null)||(org1.length==0)){
            return null;
        }

        // When the lengths disagree, result stays null. The array allocated inside is replaced by
        // each reply, so only the merged copy at the end is returned.
        if(checkUrl(publishurl,username,password)){
            result=new String[org1.length];
            // Every account receives the whole org1 array, so the same organizations are
            // registered once per registry. Each reply's keys are appended to answer in account
            // order.
            for(int i=0;i<username.length;i++){
                result=business.registerBusiness(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],org1);
                // A null reply from one account is skipped rather than ending the call. With 2
                // accounts, 3 organizations and a null reply from the second, 3 keys come back,
                // not 6.
                if(result!=null){
                    for(int j=0;j<result.length;j++){
                        answer.add(result[j]);
                    }
                }
            }
            // The Vector is copied into a String array; if every account replied null, the caller
            // gets a zero-length array rather than null.
            result=new String[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=(String)answer.elementAt(k);
            }
        }
        return result;
    }

    /**===========================================================
     *            Register Business object
     * *If it cannot finish get URL from a given Session ID, result is null
     *
     * See also: registerBusinessByUrl()
     *==========================================================*/
    public static String[] registerBusiness(String sid,Organization[] org1){
        // Resolves the publish entries bound to sid, then registers org1 with every entry, the
        // same way registerBusinessByUrl does with explicit arrays.
        Vector answer=new Vector();
        String[] result=null;
        ManageBusiness business=new ManageBusiness();
        RegistryPublishUrl[] purl=null;
        // A blank sid leaves purl null, and the check just below then returns null; assigning
        // result here has no further effect.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
            purl=getDefaultPublishUrl(sid);
        // Returns null when there is nothing to register or the session has no publish entries,
        // for example when sid was never issued.
        if((org1==null)||(org1.length==0)||(purl==null)||(purl.length==0)){
            return null;
        }
        // The calls below read each RegistryPublishUrl entry directly; these arrays exist only so
        // checkUrl can compare lengths.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // A failed length check is answered with null through the else branch at the end.
        if(checkUrl(publishurl,username,password)){
            result=new String[org1.length];
            // Registers the full org1 array once per session entry, collecting keys in entry order
            // and skipping entries whose reply is null.
            for(int i=0;i<purl.length;i++){
                result=business.registerBusiness(purl[i].getPublishurl(),purl[i].getProxyhost(),purl[i].getProxyport(),
                                                 purl[i].getUsername(),purl[i].getPassword(),org1);
                if(result!=null){
                    for(int j=0;j<result.length;j++){
                        answer.add(result[j]);
                    }
                }
            }
            // Builds the result from every collected key; when all entries replied null, the
            // result is a zero-length array.
            result=new String[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=(String)answer.elementAt(k);
            }
        }else{result=null;}
        return result;
    }
    /**===========================================================
     *                   Register Category object
     *==========================================================*/

    /**
     * register a category to the given URL and its user account
     * <br>*****************************************************
     *
     * @return Array of category keys (Strings) if successful, otherwise null
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  category[]         IN ClassificationScheme array, category data
     */
    public static String[] registerCategoryByUrl(String[] publishurl,String[] username,
                                                 String[] password,ClassificationScheme[] category){
        // Same flow as registerBusinessByUrl but for classification schemes: the URL triples and
        // credentials are paired by index, and every account registers the whole category array.
        String[] result=null;
        Vector answer=new Vector();
        ManageCategory ctgy=new ManageCategory();
        // Null or empty input on any of the four arrays returns null before a helper call is made.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (category==null)||(category.length==0)){
            return null;
        }

        // Requires publishurl to hold exactly three strings per username and one password per
        // username; otherwise the result is null.
        if(checkUrl(publishurl,username,password)){
            result=new String[category.length];
            // Each account's call gets the full category array; the keys returned are appended to
            // answer, so two accounts with two schemes each yield four keys in account order.
            for(int i=0;i<username.length;i++){
                result=ctgy.registerCategory(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],category);
                // Accounts that reply null contribute nothing and do not stop later accounts.
                if(result!=null){
                    for(int j=0;j<result.length;j++){
                        answer.add(result[j]);
                    }
                }
            }
            // The merged keys become the returned array; zero keys give a zero-length array, not
            // null.
            result=new String[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=(String)answer.elementAt(k);
            }
        }
        return result;
    }

    /**===========================================================
     *            Register Category object
     * *If it cannot finish get URL from a given Session ID, result is null
     *
     * See also: registerCategoryByUrl()
     *==========================================================*/
    public static String[] registerCategory(String sid,ClassificationScheme[] category){
        // Looks up the publish entries for sid and registers the category array once per entry;
        // any lookup or input failure gives null.
        Vector answer=new Vector();
        String[] result=null;
        ManageCategory ctgy=new ManageCategory();
        RegistryPublishUrl[] purl=null;
        // A blank sid is not looked up, so purl stays null and the next test returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
            purl=getDefaultPublishUrl(sid);
        // Null or empty categories, or a session with no publish entries, end the call with null.
        if((category==null)||(category.length==0)||(purl==null)||(purl.length==0)){
            return null;
        }
        // Only checkUrl reads these arrays; the per-entry calls below take their values from purl
        // itself.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // If the length rule fails the result is null, via the else branch below.
        if(checkUrl(publishurl,username,password)){
            result=new String[category.length];
            // Each session entry registers all schemes; replies are concatenated in entry order
            // and null replies are skipped.
            for(int i=0;i<purl.length;i++){
                result=ctgy.registerCategory(purl[i].getPublishurl(),purl[i].getProxyhost(),purl[i].getProxyport(),
                                                 purl[i].getUsername(),purl[i].getPassword(),category);
                if(result!=null){
                    for(int j=0;j<result.length;j++){
                        answer.add(result[j]);
                    }
                }
            }
            // Copies the collected keys out of the Vector; a run where every entry replied null
            // returns an empty array.
            result=new String[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=(String)answer.elementAt(k);
            }
        }else{result=null;}
        return result;
    }

    /**===========================================================
     *                   Register Concept object
     *==========================================================*/

    /**
     * register a Concept
     * <br>*****************************************************
     *
     * @return Array of concept keys (Strings) if successful, otherwise null
     * @param  sid               IN String, session ID
     * @param  concept[]         IN Concept array, Concept data
     */
    public static String[] registerConcept(String sid,Concept[] concept){
        // Registers the concept array with every publish entry bound to sid and returns the
        // concatenated keys. A blank sid, an unknown sid or empty input gives null.
        Vector answer=new Vector();
        String[] result=null;
        ManageConcept cpt=new ManageConcept();
        RegistryPublishUrl[] purl=null;
        // With a blank sid purl stays null, which the following test turns into a null result.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
            purl=getDefaultPublishUrl(sid);

        // Rejects a null or empty concept array and a session without publish entries.
        if((concept==null)||(concept.length==0)||(purl==null)||(purl.length==0)){
            return null;
        }
        // These arrays feed checkUrl only; the registration calls read each RegistryPublishUrl
        // entry directly.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }

        // Passing the length check is required before any entry is contacted; otherwise the else
        // branch gives null.
        if(checkUrl(publishurl,username,password)){
            result=new String[concept.length];
            // Every session entry receives the whole concept array; keys from all entries are
            // appended in order, and a null reply adds none.
            for(int i=0;i<purl.length;i++){
                result=cpt.registerConcept(purl[i].getPublishurl(),purl[i].getProxyhost(),purl[i].getProxyport(),
                                               purl[i].getUsername(),purl[i].getPassword(),concept);
                if(result!=null){
                    for(int j=0;j<result.length;j++){
                        answer.add(result[j]);
                    }
                }
            }
            // The Vector of keys becomes the returned array, empty when no entry returned keys.
            result=new String[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=(String)answer.elementAt(k);
            }
        }else{result=null;}
        return result;
    }

    /**===========================================================
     *                   Register service object
     *==========================================================*/

    /**
     * register a service
     * <br>*****************************************************
     *
     * @return Array of service keys (Strings) if successful, otherwise null
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  businessid[]       IN String, Business ID to published to
     * @param  sinfo[]            IN Service array, Service data
     */
    public static String[] registerServiceByUrl(String[] publishurl,String[] username,
                                                String[] password,String[] businessid,
                                                Service[] sinfo){
        // Like registerBusinessByUrl, but each account also needs a business id: account i
        // registers the whole sinfo array under businessid[i].
        String[] result=null;
        Vector answer=new Vector();
        ManageService service=new ManageService();
        // businessid must have at least one entry per account. Extra entries beyond
        // username.length are never read, while a shorter array returns null.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (businessid==null)||(businessid.length<username.length)||
        (sinfo==null)||(sinfo.length==0)){
            return null;
        }

        // A length mismatch among the URL, username and password arrays leaves result null.
        if(checkUrl(publishurl,username,password)){
            result=new String[sinfo.length];
            // Account i pairs its URL triple and credentials with businessid[i]; with two accounts
            // and three services, up to six keys can come back.
            for(int i=0;i<username.length;i++){
                result=service.registerService(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],businessid[i],sinfo);
                // A null reply from an account is skipped so the remaining accounts still
                // register.
                if(result!=null){
                    for(int j=0;j<result.length;j++){
                        answer.add(result[j]);
                    }
                }
            }
            // Returns the merged keys; if every reply was null the array is empty rather than
            // null.
            result=new String[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=(String)answer.elementAt(k);
            }
        }
        return result;
    }
    /**===========================================================
     *                   Register service binding object
     *==========================================================*/

    /**
     * register a service binding
     * <br>*****************************************************
     *
     * @return Array of service binding keys (Strings) if successful, otherwise null
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  serviceid[]        IN String, Service ID to published to
     * @param  sinfo[]            IN ServiceBinding array, Service data
     */
    public static String[] registerServiceBindingByUrl(String[] publishurl,String[] username,
                                                String[] password,String[] serviceid,
                                                ServiceBinding[] sinfo){
        // Registers every binding in sinfo once per account, under serviceid[i] for account i, and
        // returns all binding keys concatenated in account order.
        String[] result=null;
        Vector answer=new Vector();
        ManageServiceBinding srvbdg=new ManageServiceBinding();
        // serviceid must supply at least one id per account; fewer ids, or any null or empty
        // array, gives null.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (serviceid==null)||(serviceid.length<username.length)||
        (sinfo==null)||(sinfo.length==0)){
            return null;
        }

        // The URL array must hold exactly three strings per account, and the password count must
        // equal the username count; otherwise the result is null.
        if(checkUrl(publishurl,username,password)){
            result=new String[sinfo.length];
            // Each call passes that account's service id and the whole binding array.
            for(int i=0;i<username.length;i++){
                result=srvbdg.registerServiceBinding(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],serviceid[i],sinfo);
                // Null replies are skipped, so a failing account only shortens the result.
                if(result!=null){
                    for(int j=0;j<result.length;j++){
                        answer.add(result[j]);
                    }
                }
            }
            // Collected keys are copied out; no keys at all gives a zero-length array.
            result=new String[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=(String)answer.elementAt(k);
            }
        }
        return result;
    }

    /**===========================================================
     *                   Register concept object
     *==========================================================*/

    /**
     * register a concept
     * <br>*****************************************************
     *
     * @return Array of concept keys (Strings) if successful, otherwise null
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  cptinfo[]          IN Concept array, Concept data
     */
    public static String[] registerConceptByUrl(String[] publishurl,String[] username,
                                                String[] password,Concept[] cptinfo){
        // Explicit-array counterpart of registerConcept: every account registers the whole cptinfo
        // array and the keys are concatenated in account order.
        String[] result=null;
        Vector answer=new Vector();
        ManageConcept cpt=new ManageConcept();
        // Null or empty arrays return null at once.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (cptinfo==null)||(cptinfo.length==0)){
            return null;
        }

        // Requires three URL strings per username and equal username and password counts; a
        // mismatch gives null.
        if(checkUrl(publishurl,username,password)){
            result=new String[cptinfo.length];
            // Account i uses indices 3*i to 3*i+2 of publishurl with username[i] and password[i];
            // each account sends the full concept array.
            for(int i=0;i<username.length;i++){
                result=cpt.registerConcept(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],cptinfo);
                // Skipping null replies lets other accounts still contribute keys.
                if(result!=null){
                    for(int j=0;j<result.length;j++){
                        answer.add(result[j]);
                    }
                }
            }
            // Zero collected keys give a zero-length array, not null.
            result=new String[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=(String)answer.elementAt(k);
            }
        }
        return result;
    }

    /**===========================================================
     *                   Register service object
     *==========================================================*/

    /**
     * register a service
     * <br>*****************************************************
     *
     * @return Array of service keys (Strings) if successful, otherwise null
     * @param  sid             IN String, session ID
     * @param  businessid      IN String array, Business IDs to published to
     * @param  sinfo           IN Service array, Service data
     */
    public static String[] registerService(String sid,String[] businessid,Service[] sinfo){
        // Resolves sid's publish entries and registers the full sinfo array once per entry, under
        // businessid[i] for entry i.
        Vector answer=new Vector();
        String[] result=null;
        ManageService service=new ManageService();
        RegistryPublishUrl[] purl=null;
        // A blank sid is left unresolved so purl stays null and the test below returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
            purl=getDefaultPublishUrl(sid);
        // businessid must have at least as many entries as the session has publish entries; ids
        // past that count are ignored.
        if((sinfo==null)||(sinfo.length==0)||(purl==null)||(purl.length==0)||
           (businessid==null)||(businessid.length<purl.length)){
            return null;
        }
        // Only checkUrl uses these arrays; each registration call reads the RegistryPublishUrl
        // entry directly.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // A failed length check returns null through the else branch.
        if(checkUrl(publishurl,username,password)){
            result=new String[sinfo.length];
            // Entry i registers every service under businessid[i]; keys are gathered in entry
            // order, and null replies add nothing.
            for(int i=0;i<purl.length;i++){
                result=service.registerService(purl[i].getPublishurl(),purl[i].getProxyhost(),purl[i].getProxyport(),
                                                 purl[i].getUsername(),purl[i].getPassword(),businessid[i],sinfo);
                if(result!=null){
                    for(int j=0;j<result.length;j++){
                        answer.add(result[j]);
                    }
                }
            }
            // Copies keys to the result array, which is empty if no entry produced keys.
            result=new String[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=(String)answer.elementAt(k);
            }
        }else{result=null;}
        return result;
    }

    /**===========================================================
     *                   Register service binding object
     *==========================================================*/

    /**
     * register a Service binding
     * <br>*****************************************************
     *
     * @return Array of ServiceBinding keys (Strings) if successful, otherwise null
     * @param  sid             IN String, session ID
     * @param  serviceid       IN String array, Service IDs to published to
     * @param  sinfo           IN ServiceBinding array, Service data
     */
    public static String[] registerServiceBinding(String sid,String[] serviceid,ServiceBinding[] sinfo){
        // Resolves sid's publish entries and registers every binding in sinfo once per entry,
        // under serviceid[i] for entry i.
        Vector answer=new Vector();
        String[] result=null;
        ManageServiceBinding srvbdg=new ManageServiceBinding();
        RegistryPublishUrl[] purl=null;
        // Without a usable sid purl stays null, which the next test rejects.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
            purl=getDefaultPublishUrl(sid);
        // Needs a non-empty binding array and at least one service id per publish entry; otherwise
        // null.
        if((sinfo==null)||(sinfo.length==0)||(purl==null)||(purl.length==0)||
           (serviceid==null)||(serviceid.length<purl.length)){
            return null;
        }
        // Built only for checkUrl; the calls below take values from purl directly.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // If lengths disagree, the else branch gives null.
        if(checkUrl(publishurl,username,password)){
            result=new String[sinfo.length];
            // Each entry sends the full binding array with its own service id; replies are
            // concatenated and null replies skipped.
            for(int i=0;i<purl.length;i++){
                result=srvbdg.registerServiceBinding(purl[i].getPublishurl(),purl[i].getProxyhost(),purl[i].getProxyport(),
                                                 purl[i].getUsername(),purl[i].getPassword(),serviceid[i],sinfo);
                if(result!=null){
                    for(int j=0;j<result.length;j++){
                        answer.add(result[j]);
                    }
                }
            }
            // The merged keys are returned; no keys means an empty array.
            result=new String[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=(String)answer.elementAt(k);
            }
        }else{result=null;}
        return result;
    }

    /**===========================================================
     *                   View business object
     *==========================================================*/

    /**
     * view business by business key
     * <br>*****************************************************
     *
     * @return Array of business objects if successful, otherwise null
     *        a lookup that finds nothing adds a null entry
     * @param  inquiryurl[]       IN String, Url to get connection
     * @param  businessid[]       IN String, businessid data
     */
    public static Organization[] viewBusinessesByKey(String[] inquiryurl,String[] businessid){
        // Looks up every key on every inquiry triple, with no credentials. Each triple is
        // inquiryurl[3*i] as URL, [3*i+1] as proxy host and [3*i+2] as proxy port.
        Organization[] result=null;
        Organization[] temp=null;
        Vector answer=new Vector();
        ManageBusiness business=new ManageBusiness();
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (businessid==null)||(businessid.equals(""))){
            result=null;
            return result;
        }
        // The triple count is inquiryurl.length/3 with integer division, so a length of 7 gives
        // two triples and index 6 is never read, while a length below 3 runs no lookups.
        for(int i=0;i<inquiryurl.length/3;i++){
            // Lookups run server-major: with 2 servers and 3 keys there are 6 calls, all keys on
            // the first server before any on the second.
            for(int j=0;j<businessid.length;j++){
                // The fourth argument is left empty and the key goes in the fifth; the name-based
                // methods below pass the name in the fourth instead.
                temp=business.viewBusiness(inquiryurl[3*i],inquiryurl[3*i+1],
                                     inquiryurl[3*i+2],"",businessid[j]);
                // Found organizations are appended in reply order; a null reply instead appends
                // one null placeholder. If server A finds keys k1 and k2 and server B finds
                // neither, the result is [a1, a2, null, null].
                if(temp!=null){
                    for(int k=0;k<temp.length;k++){
                        answer.addElement(temp[k]);
                    }
                }
                else
                    answer.addElement(null);
            }
        }
        // Prints the number of collected entries, placeholders included, to standard output.
        System.out.println("getBusinessesByKey size = "+answer.size());
        // The Vector is empty only when no lookup ran or every reply was a non-null empty array.
        // Callers then get a one-element array holding null, never a zero-length array.
        if(answer.size()==0)
            result=new Organization[1];
        else{
             result=new Organization[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Organization)answer.elementAt(k);
             }
        }

        return result;
    }


    /**===========================================================
     * view Organization by name
     *==========================================================*/

    /**
     * view Organization by business name
     * <br>*****************************************************
     *
     * @return Array of business objects if successful, otherwise null
     * @param  inquiryurl[]       IN String, Url to get connection
     * @param  businessname       IN String, business name data
     */
    public static Organization[] viewBusinessByName(String[] inquiryurl,String businessname){
        // Searches each inquiry triple for businesses matching businessname through
        // ManageBusiness.viewBusinessName, and merges the matches in server order.
        Organization[] result=null;
        Vector answer=new Vector();
        ManageBusiness business=new ManageBusiness();
        // Null or empty URL array and null or empty name both return null.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (businessname==null)||(businessname.equals(""))){
            result=null;
            return result;
        }
        // Runs one search per full triple (inquiryurl.length/3 rounded down); the fifth argument
        // is left empty.
        for(int i=0;i<inquiryurl.length/3;i++){
            result=business.viewBusinessName(inquiryurl[3*i],inquiryurl[3*i+1],
                                       inquiryurl[3*i+2],businessname,"");
            // Matches are appended; a null reply appends a single null, so output length is the
            // sum of matches plus one per null reply.
            if(result!=null){
                for(int j=0;j<result.length;j++){
                    answer.addElement(result[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // An empty Vector yields a one-element array containing null rather than an empty array.
        if(answer.size()==0)result=new Organization[1];
        else{
             result=new Organization[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Organization)answer.elementAt(k);
             }
        }

        return result;
    }
    /**===========================================================
     * view Organization by name
     *
     * See also: viewBusinessByName()
     *==========================================================*/
    public static Organization[] viewBusinessByUrl(String[] inquiryurl,String businessname){
        // Same as viewBusinessByName except that each server is queried through
        // ManageBusiness.viewBusiness with the name in the fourth argument and an empty fifth.
        Organization[] result=null;
        Vector answer=new Vector();
        ManageBusiness business=new ManageBusiness();
        // Any missing URL array or name returns null.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (businessname==null)||(businessname.equals(""))){
            result=null;
            return result;
        }
        // One call per whole URL triple; leftover strings beyond a multiple of three are ignored.
        for(int i=0;i<inquiryurl.length/3;i++){
            result=business.viewBusiness(inquiryurl[3*i],inquiryurl[3*i+1],
                                       inquiryurl[3*i+2],businessname,"");
            // Each match is appended in reply order; a null reply records one null placeholder so
            // callers can see that a server gave nothing.
            if(result!=null){
                for(int j=0;j<result.length;j++){
                    answer.addElement(result[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // No collected entries gives a one-element array holding null.
        if(answer.size()==0)result=new Organization[1];
        else{
             result=new Organization[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Organization)answer.elementAt(k);
             }
        }

        return result;
    }
    /**===========================================================
     *                   View business object by name
     *==========================================================*/

    /**
     * view Organization by business name from a given Session ID
     * <br>*****************************************************
     *
     * @return Array of business objects if successful, otherwise null
     * @param  sid       IN String,  Session ID
     * @param  businessname    IN String, business name data
     */
    public static Organization[] viewBusiness(String sid,String businessname){
        // Resolves sid's inquiry entries and searches each one by business name, merging matches
        // in entry order.
        Organization[] result=null;
        Vector answer=new Vector();
        ManageBusiness business=new ManageBusiness();
        RegistryInquiryUrl[] iurl=null;
        // A blank sid leaves iurl null, so the next test returns null.
        if((sid==null)||(sid.equals("")))
                result=null;
        else
            iurl=getDefaultInquiryUrl(sid);
        // No inquiry entries, or a null or empty name, returns null.
        if((iurl==null)||(iurl.length==0)||
           (businessname==null)||(businessname.equals(""))){
            result=null;
            return result;
        }
        // Iterates session entries directly rather than string triples; each entry gives URL,
        // proxy host and proxy port.
        for(int i=0;i<iurl.length;i++){
            result=business.viewBusiness(iurl[i].getInquiryurl(),iurl[i].getProxyhost(),
                                       iurl[i].getProxyport(),businessname,"");
            // A null reply from an entry adds one null placeholder; other replies add all their
            // organizations.
            if(result!=null){
                for(int j=0;j<result.length;j++){
                    answer.addElement(result[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // When nothing was collected the caller gets a one-element array containing null.
        if(answer.size()==0)result=new Organization[1];
        else{
             result=new Organization[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Organization)answer.elementAt(k);
             }
        }

        return result;
    }
    /**===========================================================
     *                   View category object by name
     *==========================================================*/

    /**
     * view category by category name
     * <br>*****************************************************
     *
     * @return Array of category objects if successful, otherwise null
     * @param  inquiryurl[]       IN String, Url to get connection
     * @param  categoryname       IN String, category name data
     */
    public static ClassificationScheme[] viewCategoryByName(String[] inquiryurl,String categoryname){
        // Searches each inquiry triple for classification schemes by name through viewCategoryName
        // and merges the results in server order.
        ClassificationScheme[] result=null;
        Vector answer=new Vector();
        ManageCategory category=new ManageCategory();
        // Null or empty URL array or name returns null.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (categoryname==null)||(categoryname.equals(""))){
            result=null;
            return result;
        }
        // One search per complete triple; with inquiryurl of length 6 there are two searches.
        for(int i=0;i<inquiryurl.length/3;i++){
            ClassificationScheme[] temp=category.viewCategoryName(inquiryurl[3*i],inquiryurl[3*i+1],
                                     inquiryurl[3*i+2],categoryname);
            // Schemes are appended in reply order; a null reply adds one null so the array still
            // marks that server.
            if(temp!=null){
                for(int j=0;j<temp.length;j++){
                    answer.addElement(temp[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // An empty Vector becomes a one-element array holding null.
        if(answer.size()==0)result=new ClassificationScheme[1];
        else{
             result=new ClassificationScheme[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(ClassificationScheme)answer.elementAt(k);
             }
        }

        return result;
    }
    /**===========================================================
     * viewCategoryByName by URL
     *
     * See also: viewCategoryByName()
     *==========================================================*/

    public static ClassificationScheme[] viewCategoryByUrl(String[] inquiryurl,String categoryname){
        // Same as viewCategoryByName but each triple is queried through
        // ManageCategory.viewCategoryUrl.
        ClassificationScheme[] result=null;
        Vector answer=new Vector();
        ManageCategory category=new ManageCategory();
        // Rejects a missing URL array or a null or empty name with null.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (categoryname==null)||(categoryname.equals(""))){
            return null;
        }
        // Loops over whole triples only; a trailing partial triple is not read.
        for(int i=0;i<inquiryurl.length/3;i++){
            ClassificationScheme[] temp=category.viewCategoryUrl(inquiryurl[3*i],inquiryurl[3*i+1],
                                     inquiryurl[3*i+2],categoryname);
            // Appends each scheme found, or a single null when a server replies null.
            if(temp!=null){
                for(int j=0;j<temp.length;j++){
                    answer.addElement(temp[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // No collected entries gives a one-element array holding null.
        if(answer.size()==0)result=new ClassificationScheme[1];
        else{
             result=new ClassificationScheme[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(ClassificationScheme)answer.elementAt(k);
             }
        }

        return result;
    }
    /**===========================================================
     *view category by name
     * *If it cannot finish get URL from a given Session ID, result is null
     *
     * See also: viewCategoryByUrl()
     *==========================================================*/

    public static ClassificationScheme[] viewCategory(String sid,String categoryname){
        // Resolves sid's inquiry entries and queries each through viewCategoryUrl by name, merging
        // the schemes in entry order.
        ClassificationScheme[] temp=null;
        ClassificationScheme[] result=null;
        Vector answer=new Vector();
        ManageCategory category=new ManageCategory();
        RegistryInquiryUrl[] iurl=null;
        // A blank sid leaves iurl null, which the next test rejects.
        if((sid==null)||(sid.equals("")))
                result=null;
        else
            iurl=getDefaultInquiryUrl(sid);
        // Returns null when the session has no inquiry entries or the name is null or empty.
        if((iurl==null)||(iurl.length==0)||
           (categoryname==null)||(categoryname.equals(""))){
            return null;
        }
        // One call per session entry, using that entry's URL, proxy host and proxy port.
        for(int i=0;i<iurl.length;i++){
            temp=category.viewCategoryUrl(iurl[i].getInquiryurl(),iurl[i].getProxyhost(),
                                     iurl[i].getProxyport(),categoryname);
            // A null reply contributes one null placeholder; otherwise every scheme is appended.
            if(temp!=null){
                for(int j=0;j<temp.length;j++){
                    answer.addElement(temp[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // Nothing collected gives a one-element array holding null.
        if(answer.size()==0)result=new ClassificationScheme[1];
        else{
             result=new ClassificationScheme[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(ClassificationScheme)answer.elementAt(k);
             }
        }

        return result;
    }
    /**===========================================================
     *                   View service binding by key
     *==========================================================*/

    /**
     * view Service binding by a given session ID
     * <br>*****************************************************
     *
     * @return Array of Service binding objects if successful, otherwise null
     * @param  sid                IN String,  session ID
     * @param  srvbdgid           IN String, service binding key
     */
    public static ServiceBinding[] viewServiceBinding(String sid,String srvbdgid){
        // Resolves sid's inquiry entries and looks up one binding key on each, returning every
        // binding found across entries.
        ServiceBinding[] result=null;
        Vector answer=new Vector();
        ManageServiceBinding srvbdg=new ManageServiceBinding();
        RegistryInquiryUrl[] iurl=null;
        // A blank sid is not resolved; iurl stays null and the next test returns null.
        if((sid==null)||(sid.equals("")))
                result=null;
        else
            iurl=getDefaultInquiryUrl(sid);
        // Needs inquiry entries for the session and a non-empty binding key.
        if((iurl==null)||(iurl.length==0)||
           (srvbdgid==null)||(srvbdgid.equals(""))){
            return null;
        }
        // The fourth argument is left empty and srvbdgid goes in the fifth, so each entry is asked
        // for the key.
        for(int i=0;i<iurl.length;i++){
            result=srvbdg.viewServiceBinding(iurl[i].getInquiryurl(),iurl[i].getProxyhost(),
                                               iurl[i].getProxyport(),"",srvbdgid);
            // Each entry adds its bindings, or a single null when it replies null; with three
            // entries and no matches the result is three nulls.
            if(result!=null){
                for(int j=0;j<result.length;j++){
                    answer.addElement(result[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // An empty Vector turns into a one-element array holding null.
        if(answer.size()==0)result=new ServiceBinding[1];
        else{
             result=new ServiceBinding[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(ServiceBinding)answer.elementAt(k);
             }
        }

        return result;
    }
    /**===========================================================
     *                   View service concept by name
     *==========================================================*/

    /**
     * view Concept by a given session ID
     * <br>*****************************************************
     *
     * @return Array of Concept objects if successful, otherwise null
     * @param  sid                IN String,  session ID
     * @param  conceptname        IN String, concept name
     */
    public static Concept[] viewConcept(String sid,String conceptname){
        // Resolves sid's inquiry entries and queries each through viewConceptUrl by concept name,
        // merging the concepts in entry order.
        Concept[] temp=null;
        Concept[] result=null;
        Vector answer=new Vector();
        ManageConcept cpt=new ManageConcept();
        RegistryInquiryUrl[] iurl=null;
        // Leaves iurl null for a blank sid so the next test returns null.
        if((sid==null)||(sid.equals("")))
                result=null;
        else
            iurl=getDefaultInquiryUrl(sid);
        // Unlike viewConceptByName, this method also rejects an empty name.
        if((iurl==null)||(iurl.length==0)||
           (conceptname==null)||(conceptname.equals(""))){
            return null;
        }
        // Prints the number of inquiry entries to standard output before the lookups.
        System.out.println("iurl.length = "+iurl.length);
        // One query per session entry with its URL, proxy host and proxy port.
        for(int i=0;i<iurl.length;i++){
            temp=cpt.viewConceptUrl(iurl[i].getInquiryurl(),iurl[i].getProxyhost(),
                                     iurl[i].getProxyport(),conceptname);
            // Concepts found are appended; a null reply appends one null placeholder.
            if(temp!=null){
                for(int j=0;j<temp.length;j++){
                    answer.addElement(temp[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // Nothing collected gives a one-element array containing null.
        if(answer.size()==0)result=new Concept[1];
        else{
             result=new Concept[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Concept)answer.elementAt(k);
             }
        }

        return result;
    }

    /**===========================================================
     *                   View service object
     *
     *==========================================================*/

    /**
     * view Service by a given session ID ans service name
     * if providing incorrect data return null
     * <br>*****************************************************
     *
     * @return Array of service objects if successful, otherwise null
     * @param  sid       IN String,  Session ID
     * @param  servicename    IN String, Service name data
     */
    public static Service[] viewService(String sid,String servicename){
        // Resolves sid's inquiry entries and searches each for services by name through
        // ManageService.viewService, merging matches in entry order.
        Service[] result=null;
        Vector answer=new Vector();
        ManageService service=new ManageService();
        RegistryInquiryUrl[] iurl=null;
        // A blank sid leaves iurl null, and the test below then returns null.
        if((sid==null)||(sid.equals("")))
                result=null;
        else
            iurl=getDefaultInquiryUrl(sid);
        // Missing inquiry entries or a null or empty name return null.
        if((iurl==null)||(iurl.length==0)||
           (servicename==null)||(servicename.equals(""))){
            return null;
        }
        // The name goes in the fourth argument and the fifth is left empty.
        for(int i=0;i<iurl.length;i++){
            result=service.viewService(iurl[i].getInquiryurl(),iurl[i].getProxyhost(),
                                       iurl[i].getProxyport(),servicename,"");
            // Appends every match, or one null when an entry replies null.
            if(result!=null){
                for(int j=0;j<result.length;j++){
                    answer.addElement(result[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // An empty Vector gives a one-element array holding null.
        if(answer.size()==0)result=new Service[1];
        else{
             result=new Service[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Service)answer.elementAt(k);
             }
        }

        return result;
    }
    /**===========================================================
     *                   View service object by name
     *==========================================================*/

    /**
     * view Service by service name
     * <br>*****************************************************
     *
     * @return Array of service objects if successful, otherwise null
     * @param  inquiryurl[]       IN String, Url to get connection
     * @param  servicename        IN String, Service name data
     */
    public static Service[] viewServiceByName(String[] inquiryurl,String servicename){
        // Searches each inquiry triple for services by name through viewServiceName and merges the
        // matches in server order.
        Service[] result=null;
        Vector answer=new Vector();
        ManageService service=new ManageService();
        // Null or empty URL array or name returns null.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (servicename==null)||(servicename.equals(""))){
            result=null;
            return result;
        }
        // Uses inquiryurl.length/3 full triples; a 5-string array gives one search.
        for(int i=0;i<inquiryurl.length/3;i++){
            result=service.viewServiceName(inquiryurl[3*i],inquiryurl[3*i+1],
                                       inquiryurl[3*i+2],servicename,"");
            // A null reply adds one null placeholder; otherwise each service is appended.
            if(result!=null){
                for(int j=0;j<result.length;j++){
                    answer.addElement(result[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // Nothing collected gives a one-element array holding null.
        if(answer.size()==0)result=new Service[1];
        else{
             result=new Service[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Service)answer.elementAt(k);
             }
        }

        return result;
    }
    /**===========================================================
     * View Service by name
     *
     *==========================================================*/

    /**
     * view Service by  name
     * <br>*****************************************************
     *
     * @return Array of Service objects if successful, otherwise null
     * @param  inquiryurl[]       IN String, Url to get connection
     * @param  servicename       IN String, service name data
     *
     * See also: viewServiceByName()
     */
    public static Service[] viewServiceByUrl(String[] inquiryurl,String servicename){
        // Same as viewServiceByName except that each triple goes through
        // ManageService.viewService, the call the session-based viewService uses.
        Service[] result=null;
        Vector answer=new Vector();
        ManageService service=new ManageService();
        // A missing URL array or name returns null.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (servicename==null)||(servicename.equals(""))){
            result=null;
            return result;
        }
        // Whole triples only; any remainder after dividing by three is skipped.
        for(int i=0;i<inquiryurl.length/3;i++){
            result=service.viewService(inquiryurl[3*i],inquiryurl[3*i+1],
                                       inquiryurl[3*i+2],servicename,"");
            // Appends services in reply order, or one null for a null reply.
            if(result!=null){
                for(int j=0;j<result.length;j++){
                    answer.addElement(result[j]);
                }
            }
            else
                answer.addElement(null);
        }
        // An empty Vector becomes a one-element array containing null.
        if(answer.size()==0)result=new Service[1];
        else{
             result=new Service[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Service)answer.elementAt(k);
             }
        }

        return result;
    }
    /**===========================================================
     * Delete  ServiceBinding
     *
     *==========================================================*/

    /**
     * Delete ServiceBinding
     * <br>*****************************************************
     *
     * @return Array of integer results; {2} if the parameters are missing,
     *         null if the array lengths do not match
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  srvbdgid[]       IN String ServiceBinding ID array to delete
     *
     */
    public static int[] deleteServiceBindingByUrl(String[] publishurl,String[] username,
                                                 String[] password,String[] srvbdgid){
        // Account i deletes exactly one binding, srvbdgid[i], using the URL triple at indices 3*i
        // to 3*i+2 and its credentials. The returned array holds each account's result code in
        // account order.
        int[] result=null;
        Vector answer=new Vector();
        ManageServiceBinding srvbdg=new ManageServiceBinding();
        // Missing or empty input is answered with the one-element array {2} instead of null, so
        // callers can tell it apart from a length mismatch.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (srvbdgid==null)||(srvbdgid.length==0)){
            result=new int[1];
            result[0]=2;
            return result;
        }

        // Requires one key per account as well as three URL strings per account. Two accounts with
        // three keys fail here and return null.
        if(checkDataUrl(publishurl,username,password,srvbdgid)){
            result=new int[srvbdgid.length];
            for(int i=0;i<username.length;i++){
                // Each account's integer reply is kept as is; a failing delete does not stop the
                // remaining accounts.
                int temp=srvbdg.deleteServiceBinding(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],srvbdgid[i]);
                answer.add(new Integer(temp));
            }
            // The Vector holds one Integer per account, so the result length equals the account
            // count.
            result=new int[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=((Integer)answer.elementAt(k)).intValue();
            }
        }
        return result;
    }

    /*------------------------------------------------------------
     * Get Service from its key
     *
     * See also: viewServiceByUrl()
     *------------------------------------------------------------*/
    public static Service[] viewServicesByKey(String[] inquiryurl,String[] serviceid){
        // Looks up every service key on every inquiry triple, server-major. Each lookup leaves the
        // name argument empty and passes the key in the fifth position.
        Service[] temp=null;
        Service[] result=null;
        Vector answer=new Vector();
        ManageService service=new ManageService();
        // A null or empty URL array or key array returns null.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (serviceid==null)||(serviceid.length==0)){
            result=null;
            return result;
        }
        // With 2 triples and 2 keys there are 4 lookups, both keys on the first server before the
        // second.
        for(int i=0;i<inquiryurl.length/3;i++){
            for(int j=0;j<serviceid.length;j++){
                temp=service.viewService(inquiryurl[3*i],inquiryurl[3*i+1],
                                       inquiryurl[3*i+2],"",serviceid[j]);
                // Found services are appended; a null reply adds one null so each failed lookup is
                // still represented.
                if(temp!=null){
                    for(int k=0;k<temp.length;k++){
                        answer.addElement(temp[k]);
                    }
                }
                else
                    answer.addElement(null);
            }
        }
        // Prints the collected count, null placeholders included, to standard output.
        System.out.println("getServicesByKey size = "+answer.size());
        // An empty Vector gives a one-element array holding null.
        if(answer.size()==0)result=new Service[1];
        else{
             result=new Service[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Service)answer.elementAt(k);
             }
        }

        return result;
    }
    /*------------------------------------------------------------
     * Get ServieBinding from its key
     *
     * See also: viewServiceBinding()
     *------------------------------------------------------------*/
    public static ServiceBinding[] viewServiceBindingsByKey(String[] inquiryurl,String[] srvbdgid){
        // Looks up every binding key on every inquiry triple, server-major, with an empty fourth
        // argument and the key in the fifth.
        ServiceBinding[] temp=null;
        ServiceBinding[] result=null;
        Vector answer=new Vector();
        ManageServiceBinding srvbdg=new ManageServiceBinding();
        // Null or empty URL or key array returns null.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (srvbdgid==null)||(srvbdgid.length==0)){
            result=null;
            return result;
        }
        // Number of servers is inquiryurl.length/3 rounded down; each server is asked for every
        // key in order.
        for(int i=0;i<inquiryurl.length/3;i++){
            for(int j=0;j<srvbdgid.length;j++){
                temp=srvbdg.viewServiceBinding(inquiryurl[3*i],inquiryurl[3*i+1],
                                       inquiryurl[3*i+2],"",srvbdgid[j]);
                // Each null reply becomes one null entry; other replies add all their bindings.
                if(temp!=null){
                    for(int k=0;k<temp.length;k++){
                        answer.addElement(temp[k]);
                    }
                }
                else
                    answer.addElement(null);
            }
        }
        // Prints the collected count, placeholders included, to standard output.
        System.out.println("getServiceBindingsByKey size = "+answer.size());
        // Nothing collected gives a one-element array holding null.
        if(answer.size()==0)result=new ServiceBinding[1];
        else{
             result=new ServiceBinding[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(ServiceBinding)answer.elementAt(k);
             }
        }

        return result;
    }
    /*------------------------------------------------------------
     * Get ClassificationScheme assigned from its key
     *
     * See also: viewCategoryByUrl()
     *------------------------------------------------------------*/
    public static ClassificationScheme[] viewCategoriesByKey(String[] inquiryurl,String[] categoryid){
        // Looks up every category key on every inquiry triple through ManageCategory.viewCategory,
        // collecting schemes server by server.
        ClassificationScheme[] temp=null;
        ClassificationScheme[] result=null;
        Vector answer=new Vector();
        ManageCategory ctgy=new ManageCategory();
        // Null or empty URL or key array returns null.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (categoryid==null)||(categoryid.length==0)){
            result=null;
            return result;
        }
        // Outer loop over whole triples, inner loop over keys; 3 triples and 2 keys give 6
        // lookups.
        for(int i=0;i<inquiryurl.length/3;i++){
            for(int j=0;j<categoryid.length;j++){
                temp=ctgy.viewCategory(inquiryurl[3*i],inquiryurl[3*i+1],
                                       inquiryurl[3*i+2],categoryid[j]);
                // A null reply adds one null; otherwise every returned scheme is appended.
                if(temp!=null){
                    for(int k=0;k<temp.length;k++){
                        answer.addElement(temp[k]);
                    }
                }
                else
                    answer.addElement(null);
            }
        }
        // Prints the collected count to standard output.
        System.out.println("getClassificationSchemesByKey size = "+answer.size());
        // An empty Vector becomes a one-element array containing null.
        if(answer.size()==0)result=new ClassificationScheme[1];
        else{
             result=new ClassificationScheme[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(ClassificationScheme)answer.elementAt(k);
             }
        }

        return result;
    }
    /*------------------------------------------------------------
     * Get Concept assigned from its key
     *
     * See also: viewConceptByUrl()
     *------------------------------------------------------------*/
    public static Concept[] viewConceptsByKey(String[] inquiryurl,String[] conceptid){
        // Looks up every concept key on every inquiry triple through ManageConcept.viewConcept, in
        // server-major order.
        Concept[] temp=null;
        Concept[] result=null;
        Vector answer=new Vector();
        ManageConcept cpt=new ManageConcept();
        // Null or empty URL or key array returns null.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (conceptid==null)||(conceptid.length==0)){
            result=null;
            return result;
        }
        // Each complete triple is asked for each key; strings past the last full triple are
        // ignored.
        for(int i=0;i<inquiryurl.length/3;i++){
            for(int j=0;j<conceptid.length;j++){
                temp=cpt.viewConcept(inquiryurl[3*i],inquiryurl[3*i+1],
                                       inquiryurl[3*i+2],conceptid[j]);
                // Appends the concepts found, or one null for a null reply.
                if(temp!=null){
                    for(int k=0;k<temp.length;k++){
                        answer.addElement(temp[k]);
                    }
                }
                else
                    answer.addElement(null);
            }
        }
        // Prints the collected count to standard output.
        System.out.println("getConceptsByKey size = "+answer.size());
        // Nothing collected yields a one-element array holding null.
        if(answer.size()==0)result=new Concept[1];
        else{
             result=new Concept[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Concept)answer.elementAt(k);
             }
        }

        return result;
    }
    /*------------------------------------------------------------
     * Get Concept assigned from its name
     *
     * See also: viewConceptByUrl()
     *------------------------------------------------------------*/
    public static Concept[] viewConceptByName(String[] inquiryurl,String conceptname){
        // Searches each inquiry triple for concepts by name through viewConceptName and merges
        // results in server order.
        Concept[] temp=null;
        Concept[] result=null;
        Vector answer=new Vector();
        ManageConcept cpt=new ManageConcept();
        // Only a null name is rejected; an empty name is passed on to every server.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (conceptname==null)){
            result=null;
            return result;
        }
        // One search per complete triple, using indices 3*i to 3*i+2.
        for(int i=0;i<inquiryurl.length/3;i++){
                temp=cpt.viewConceptName(inquiryurl[3*i],inquiryurl[3*i+1],
                                       inquiryurl[3*i+2],conceptname);
                // A null reply adds a single null placeholder; otherwise each concept is appended.
                if(temp!=null){
                    for(int j=0;j<temp.length;j++){
                        answer.addElement(temp[j]);
                    }
                }
                else
                    answer.addElement(null);
        }
        // Prints the collected count to standard output.
        System.out.println("getConceptByName size = "+answer.size());
        // No collected entries gives a one-element array containing null.
        if(answer.size()==0)result=new Concept[1];
        else{
             result=new Concept[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Concept)answer.elementAt(k);
             }
        }

        return result;
    }


    /*------------------------------------------------------------
     * Get Concept assigned from its name
     *
     * See also: viewConceptByName()
     *------------------------------------------------------------*/
    public static Concept[] viewConceptByUrl(String[] inquiryurl,String conceptname){
        // Same as viewConceptByName but each triple is queried through viewConceptUrl, the call
        // the session-based viewConcept also uses.
        Concept[] temp=null;
        Concept[] result=null;
        Vector answer=new Vector();
        ManageConcept cpt=new ManageConcept();
        // Only a null name is rejected here; an empty name reaches the servers.
        if((inquiryurl==null)||(inquiryurl.length==0)||
           (conceptname==null)){
            result=null;
            return result;
        }
        // One query per full triple of inquiryurl.
        for(int i=0;i<inquiryurl.length/3;i++){
                temp=cpt.viewConceptUrl(inquiryurl[3*i],inquiryurl[3*i+1],
                                       inquiryurl[3*i+2],conceptname);
                // Concepts are appended, or one null for a null reply.
                if(temp!=null){
                    for(int j=0;j<temp.length;j++){
                        answer.addElement(temp[j]);
                    }
                }
                else
                    answer.addElement(null);
        }
        // Prints the collected count to standard output.
        System.out.println("viewConceptByUrl size = "+answer.size());
        // An empty Vector gives a one-element array holding null.
        if(answer.size()==0)result=new Concept[1];
        else{
             result=new Concept[answer.size()];
             for(int k=0;k<answer.size();k++){
                 result[k]=(Concept)answer.elementAt(k);
             }
        }

        return result;
    }

    /**===========================================================
     *                   Delete business object
     *==========================================================*/

    /**
     * delete Organization by a business key
     * <br>*****************************************************
     *
     * @return Array of integer results; {2} if the parameters are missing,
     *         null if the array lengths do not match
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  businesskey[]      IN String array to delete
     *
     * See also: deleteBusiness()
     */
    public static int[] deleteBusinessByUrl(String[] publishurl,String[] username,
                                                 String[] password,String[] businesskey){
        // Deletes one business per account: businesskey[i] with account i's URL triple and
        // credentials. The array returned holds each account's result code in account order.
        int[] result=null;
        Vector answer=new Vector();
        ManageBusiness business=new ManageBusiness();
        // Missing or empty arrays give {2}, distinct from the null returned for mismatched
        // lengths.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (businesskey==null)||(businesskey.length==0)){
            result=new int[1];
            result[0]=2;
            return result;
        }

        // Key count must equal account count, and the URL array must hold three strings per
        // account; otherwise the result is null.
        if(checkDataUrl(publishurl,username,password,businesskey)){
            result=new int[businesskey.length];
            // Every account is tried even if an earlier one reports a failure code.
            for(int i=0;i<username.length;i++){
                int temp=business.deleteBusiness(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],businesskey[i]);
                answer.add(new Integer(temp));
            }
            // One code per account, copied out of the Vector in account order.
            result=new int[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=((Integer)answer.elementAt(k)).intValue();
            }
        }
        return result;
    }
    /**===========================================================
     * Delete Organization by business key
     *
     * See also: deleteBusinessByUrl()
     *==========================================================*/

    public static int[] deleteBusiness(String sid,String[]businesskey){
        // Session form of deleteBusinessByUrl: publish entry i deletes businesskey[i]. Unlike the
        // explicit-array form, missing input returns null rather than {2}.
        Vector answer=new Vector();
        int[] result=null;
        ManageBusiness business=new ManageBusiness();
        RegistryPublishUrl[] purl=null;
        // A blank sid leaves purl null, so the next test returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
             purl=getDefaultPublishUrl(sid);
        // No publish entries for sid, or a null or empty key array, returns null.
        if((purl==null)||(purl.length==0)||
               (businesskey==null)||(businesskey.length==0)){
              result=null;
            return result;
        }
        // These arrays make checkDataUrl compare the key count with the session's entry count; the
        // calls below read purl directly.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // The key array must have exactly one key per publish entry; with two entries and three
        // keys the result is null.
        if(checkDataUrl(publishurl,username,password,businesskey)){
            result=new int[businesskey.length];
            // Each entry's result code is collected in entry order, and a failure does not stop
            // later entries.
            for(int i=0;i<purl.length;i++){
                int temp=business.deleteBusiness(purl[i].getPublishurl(),purl[i].getProxyhost(),
                                                 purl[i].getProxyport(),purl[i].getUsername(),
                                                 purl[i].getPassword(),businesskey[i]);
                answer.add(new Integer(temp));
            }
            // Result length equals the number of publish entries.
            result=new int[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=((Integer)answer.elementAt(k)).intValue();
            }
        }return result;
    }


    /**===========================================================
     *                   Delete category object
     *==========================================================*/

    /**
     * delete category by a given URL and Category ID
     * <br>*****************************************************
     *
     * @return Array of integer results; {2} if the parameters are missing,
     *         null if the array lengths do not match
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  categoryid[]       IN String array to delete
     *
     * See also: deleteCategory()
     */
    public static int[] deleteCategoryByUrl(String[] publishurl,String[] username,
                                                 String[] password,String[] categoryid){
        // Deletes categoryid[i] with account i's URL triple and credentials, returning one code
        // per account in order.
        int[] result=null;
        Vector answer=new Vector();
        ManageCategory ctgy=new ManageCategory();
        // Any missing or empty array gives {2} instead of null.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (categoryid==null)||(categoryid.length==0)){
            result=new int[1];
            result[0]=2;
            return result;
        }

        // A mismatch between key count, account count or URL strings per account returns null.
        if(checkDataUrl(publishurl,username,password,categoryid)){
            result=new int[categoryid.length];
            // Each account deletes its one category; all accounts are attempted.
            for(int i=0;i<username.length;i++){
                int temp=ctgy.deleteCategory(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],categoryid[i]);
                answer.add(new Integer(temp));
            }
            // Codes are copied out of the Vector in account order.
            result=new int[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=((Integer)answer.elementAt(k)).intValue();
            }
        }
        return result;
    }

    /**===========================================================
     *                   Delete Concept by URL
     *==========================================================*/

    /**
     * delete concept by a given URL and Concept ID
     * <br>*****************************************************
     *
     * @return Array of integer results; {2} if the parameters are missing,
     *         null if the array lengths do not match
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  conceptid[]        IN String array to delete
     *
     * See also: deleteConcept()
     */
    public static int[] deleteConceptByUrl(String[] publishurl,String[] username,
                                                 String[] password,String[] conceptid){
        // Deletes conceptid[i] with account i's URL triple and credentials, returning one code per
        // account in order.
        int[] result=null;
        Vector answer=new Vector();
        ManageConcept cpt=new ManageConcept();
        // Missing or empty arrays return {2}.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (conceptid==null)||(conceptid.length==0)){
            result=new int[1];
            result[0]=2;
            return result;
        }

        // Requires exactly one concept id per account and three URL strings per account; otherwise
        // null.
        if(checkDataUrl(publishurl,username,password,conceptid)){
            result=new int[conceptid.length];
            // Each account deletes its own concept id; a failing account does not stop the loop.
            for(int i=0;i<username.length;i++){
                int temp=cpt.deleteConcept(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],conceptid[i]);
                answer.add(new Integer(temp));
            }
            // Result has one code per account.
            result=new int[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=((Integer)answer.elementAt(k)).intValue();
            }
        }
        return result;
    }


    /**===========================================================
     * Delete category by a given session ID
     *
     * See also: deleteCategoryByUrl()
     *==========================================================*/

    public static int[] deleteCategory(String sid,String[]categorykey){
        // Session form of deleteCategoryByUrl: publish entry i deletes categorykey[i]. Missing
        // input gives null rather than {2}.
        Vector answer=new Vector();
        int[] result=null;
        ManageCategory category=new ManageCategory();
        RegistryPublishUrl[] purl=null;
        // A blank sid keeps purl null so the next test returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
             purl=getDefaultPublishUrl(sid);
        // Returns null when the session has no publish entries or no keys are given.
        if((purl==null)||(purl.length==0)||
               (categorykey==null)||(categorykey.length==0)){
              result=null;
            return result;
        }
        // Feeds checkDataUrl only; the calls read each entry from purl.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // Exactly one key per publish entry is required, otherwise null.
        if(checkDataUrl(publishurl,username,password,categorykey)){
            result=new int[categorykey.length];
            // Each entry's code is kept in order; failures do not stop the loop.
            for(int i=0;i<purl.length;i++){
                int temp=category.deleteCategory(purl[i].getPublishurl(),purl[i].getProxyhost(),
                                                 purl[i].getProxyport(),purl[i].getUsername(),
                                                 purl[i].getPassword(),categorykey[i]);
                answer.add(new Integer(temp));
            }
            // One code per publish entry.
            result=new int[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=((Integer)answer.elementAt(k)).intValue();
            }
        }return result;
    }
    /**===========================================================
     * Delete concept by a given session ID
     *
     * See also: deleteConceptByUrl()
     *==========================================================*/

    public static int[] deleteConcept(String sid,String[]conceptkey){
        // Session form of deleteConceptByUrl: publish entry i deletes conceptkey[i]. Missing input
        // gives null rather than {2}.
        Vector answer=new Vector();
        int[] result=null;
        ManageConcept cpt=new ManageConcept();
        RegistryPublishUrl[] purl=null;
        // A blank sid keeps purl null, and the next test returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
             purl=getDefaultPublishUrl(sid);
        // No publish entries or no keys returns null.
        if((purl==null)||(purl.length==0)||
               (conceptkey==null)||(conceptkey.length==0)){
              result=null;
            return result;
        }
        // These arrays only let checkDataUrl compare counts; the calls use purl entries.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // The number of concept keys must equal the number of publish entries.
        if(checkDataUrl(publishurl,username,password,conceptkey)){
            result=new int[conceptkey.length];
            // Each entry deletes its matching key; all entries are tried.
            for(int i=0;i<purl.length;i++){
                int temp=cpt.deleteConcept(purl[i].getPublishurl(),purl[i].getProxyhost(),
                                                 purl[i].getProxyport(),purl[i].getUsername(),
                                                 purl[i].getPassword(),conceptkey[i]);
                answer.add(new Integer(temp));
            }
            // Result has one code per entry, in entry order.
            result=new int[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=((Integer)answer.elementAt(k)).intValue();
            }
        }return result;
    }

    /**===========================================================
     *                   Delete service object
     *==========================================================*/

    /**
     * delete Service by a given URL and Service ID
     * <br>*****************************************************
     *
     * @return Array of integer results; {2} if the parameters are missing,
     *         null if the array lengths do not match
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  servicekey[]       IN String array to delete
     *
     * See also: deleteService()
     */
    public static int[] deleteServiceByUrl(String[] publishurl,String[] username,
                                                 String[] password,String[] servicekey){
        // Deletes servicekey[i] with account i's URL triple and credentials, returning one code
        // per account in order.
        Vector answer=new Vector();
        int[] result=null;
        ManageService service=new ManageService();
        // Missing or empty arrays return {2}.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (servicekey==null)||(servicekey.length==0)){
            result=new int[1];
            result[0]=2;
            return result;
        }
        // One service key per account and three URL strings per account are required; otherwise
        // null.
        if(checkDataUrl(publishurl,username,password,servicekey)){
            result=new int[servicekey.length];
            // Each account's code is recorded and the loop continues past failures.
            for(int i=0;i<username.length;i++){
                int temp=service.deleteService(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],servicekey[i]);
                answer.add(new Integer(temp));
            }
            // Codes are copied out in account order.
            result=new int[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=((Integer)answer.elementAt(k)).intValue();
            }
        }
        return result;
    }

    /**===========================================================
     * Delete service by a given session ID
     *
     * See also: deleteServiceByUrl()
     *==========================================================*/

    public static int[] deleteService(String sid,String[]servicekey){
        // Session form of deleteServiceByUrl: publish entry i deletes servicekey[i]. Missing input
        // gives null rather than {2}.
        Vector answer=new Vector();
        int[] result=null;
        ManageService service=new ManageService();
        RegistryPublishUrl[] purl=null;
        // A blank sid keeps purl null so the next test returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
             purl=getDefaultPublishUrl(sid);
        // No publish entries or no keys returns null.
        if((purl==null)||(purl.length==0)||
               (servicekey==null)||(servicekey.length==0)){
              result=null;
            return result;
        }
        // Used only by checkDataUrl; each call reads its entry from purl.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // The key count must match the number of publish entries.
        if(checkDataUrl(publishurl,username,password,servicekey)){
            result=new int[servicekey.length];
            // Each entry deletes its own key; codes are collected in order.
            for(int i=0;i<purl.length;i++){
                int temp=service.deleteService(purl[i].getPublishurl(),purl[i].getProxyhost(),
                                                 purl[i].getProxyport(),purl[i].getUsername(),
                                                 purl[i].getPassword(),servicekey[i]);
                answer.add(new Integer(temp));
            }
            // One code per publish entry.
            result=new int[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=((Integer)answer.elementAt(k)).intValue();
            }
        }return result;
    }

    /**===========================================================
     * Delete service binding by a given session ID
     *
     * See also: deleteServiceBindingByUrl()
     *==========================================================*/

    public static int[] deleteServiceBinding(String sid,String[]srvbdgkey){
        // Session form of deleteServiceBindingByUrl: publish entry i deletes srvbdgkey[i]. Missing
        // input gives null rather than {2}.
        Vector answer=new Vector();
        int[] result=null;
        ManageServiceBinding srvbdg=new ManageServiceBinding();
        RegistryPublishUrl[] purl=null;
        // A blank sid keeps purl null, which the next test turns into null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
             purl=getDefaultPublishUrl(sid);
        // No publish entries or no keys returns null.
        if((purl==null)||(purl.length==0)||
               (srvbdgkey==null)||(srvbdgkey.length==0)){
              result=null;
            return result;
        }
        // These arrays let checkDataUrl compare the key count with the entry count.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // Exactly one binding key per publish entry is required.
        if(checkDataUrl(publishurl,username,password,srvbdgkey)){
            result=new int[srvbdgkey.length];
            // Each entry deletes its key and its code is kept; all entries are attempted.
            for(int i=0;i<purl.length;i++){
                int temp=srvbdg.deleteServiceBinding(purl[i].getPublishurl(),purl[i].getProxyhost(),
                                                 purl[i].getProxyport(),purl[i].getUsername(),
                                                 purl[i].getPassword(),srvbdgkey[i]);
                answer.add(new Integer(temp));
            }
            // Result has one code per entry, in entry order.
            result=new int[answer.size()];
            for(int k=0;k<result.length;k++){
                result[k]=((Integer)answer.elementAt(k)).intValue();
            }
        }return result;
    }

    /**===========================================================
     *                   Modify business object
     *==========================================================*/

    /**
     * modify  Organization by a business key
     * <br>*****************************************************
     *
     * @return Array of integer if successful, otherwise null
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  org1[]             IN Organization array to update
     *
     * See also: updateBusiness()
     */
    public static int[] updateBusinessByUrl(String[] publishurl,String[] username,
                                                 String[] password,Organization[] org1){
        // Account i updates exactly org1[i] with its URL triple and credentials, and result[i]
        // holds that account's code.
        int[] result=null;
        ManageBusiness business=new ManageBusiness();
        // Missing arrays give null; an empty org1 is not rejected here but fails the length check
        // below, since at least one account is present.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (org1==null)){
            result=null;
            return result;
        }

        // The organization count must equal the account count; otherwise the result stays null.
        if(checkDataUrl(publishurl,username,password,org1)){
            result=new int[org1.length];
            // The code is written straight into result[i], which the length check guarantees
            // exists.
            for(int i=0;i<username.length;i++){
                result[i]=business.updateBusiness(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],org1[i]);
            }
        }
        return result;
    }
    /**===========================================================
     * Modify Organization by business key
     *
     * See also: updateBusinessByUrl()
     *==========================================================*/

    public static int[] updateBusiness(String sid,Organization[]org1){
        // Session form of updateBusinessByUrl: publish entry i updates org1[i], and result[i]
        // holds its code.
        int[] result=null;
        RegistryPublishUrl[] purl=null;
        ManageBusiness business=new ManageBusiness();
        // A blank sid keeps purl null, so the next test returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
             purl=getDefaultPublishUrl(sid);
        // No publish entries or a null organization array returns null.
        if((purl==null)||(purl.length==0)||
               (org1==null)){
              result=null;
            return result;
        }
        // Only checkDataUrl reads these arrays; the calls use purl entries.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // org1 must have exactly one organization per publish entry, otherwise null.
        if(checkDataUrl(publishurl,username,password,org1)){
            result=new int[org1.length];
            // Each entry updates its matching organization and stores the code at the same index.
            for(int i=0;i<purl.length;i++){
                result[i]=business.updateBusiness(purl[i].getPublishurl(),purl[i].getProxyhost(),
                                                 purl[i].getProxyport(),purl[i].getUsername(),
                                                 purl[i].getPassword(),org1[i]);
            }

        }return result;
    }

    /**===========================================================
     *                   Modify service object
     *==========================================================*/

    /**
     * modify  Service of a given business
     * <br>*****************************************************
     *
     * @return Array of integer if successful, otherwise null
     * @param  publishurl[]       IN String, Url to get connection
     * @param  username[]         IN String, User account to get publish privilege
     * @param  password[]         IN String, Password
     * @param  businessid[]       IN String, Business IDs of the services
     * @param  srv[]              IN Service array to update
     *
     * See also: updateService()
     */
    public static int[] updateServiceByUrl(String[] publishurl,String[] username,
                                                 String[] password,String[] businessid,Service[] srv){
        // Account i updates srv[i] under businessid[i] using its URL triple and credentials;
        // result[i] holds the code.
        int[] result=null;
        ManageService service=new ManageService();
        // Null arrays or an empty URL, username or password array return null.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (businessid==null)||
        (srv==null)){
            result=null;
            return result;
        }

        // Requires businessid and srv each to have exactly one entry per account, plus three URL
        // strings per account.
        if(checkDatasUrl(publishurl,username,password,businessid,srv)){
            result=new int[srv.length];
            // Each account's code lands at its own index in result.
            for(int i=0;i<username.length;i++){
                result[i]=service.updateService(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],businessid[i],srv[i]);
            }
        }
        return result;
    }
    /**===========================================================
     * Modify Service by business key
     *
     * See also: updateServiceByUrl()
     *==========================================================*/

    public static int[] updateService(String sid,String[] businessid,Service[]srv){
        // Session form of updateServiceByUrl: publish entry i updates srv[i] under businessid[i].
        int[] result=null;
        RegistryPublishUrl[] purl=null;
        ManageService service=new ManageService();
        // A blank sid keeps purl null so the next test returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
             purl=getDefaultPublishUrl(sid);
        // businessid needs at least one id per publish entry; extra ids are ignored.
        if((purl==null)||(purl.length==0)||
               (srv==null)||(businessid==null)||(businessid.length<purl.length)){
              result=null;
            return result;
        }
        // Only checkDataUrl reads these arrays; each call reads purl directly.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // srv must have exactly one service per publish entry; together with the earlier test this
        // fixes how the indices pair.
        if(checkDataUrl(publishurl,username,password,srv)){
            result=new int[srv.length];
            // Entry i's code is written to result[i].
            for(int i=0;i<purl.length;i++){
                result[i]=service.updateService(purl[i].getPublishurl(),purl[i].getProxyhost(),
                                                 purl[i].getProxyport(),purl[i].getUsername(),
                                                 purl[i].getPassword(),businessid[i],srv[i]);
            }
        }return result;
    }
    /**===========================================================
     * Modify service binding
     *
     * See also: updateServiceBinding()
     *==========================================================*/

    public static int[] updateServiceBindingByUrl(String[] publishurl,String[] username,
                                                 String[] password,String[] serviceid,ServiceBinding[] srvbdg){
        // Account i updates srvbdg[i] under serviceid[i] using its URL triple and credentials;
        // result[i] holds the code.
        int[] result=null;
        ManageServiceBinding servicebdg=new ManageServiceBinding();
        // Null arrays or empty URL, username or password arrays return null.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (srvbdg==null)||
        (serviceid==null)){
            result=null;
            return result;
        }

        // serviceid and srvbdg must each have one entry per account, and publishurl three strings
        // per account.
        if(checkDatasUrl(publishurl,username,password,serviceid,srvbdg)){
            result=new int[srvbdg.length];
            // Each account's update code is stored at its index.
            for(int i=0;i<username.length;i++){
                result[i]=servicebdg.updateServiceBinding(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],serviceid[i],srvbdg[i]);
            }
        }
        return result;
    }
    /**===========================================================
     * Modify Service binding by service key
     *
     * See also: updateServiceBindingByUrl()
     *==========================================================*/

    public static int[] updateServiceBinding(String sid,String[] serviceid,ServiceBinding[]srvbdg){
        // Session form of updateServiceBindingByUrl: publish entry i updates srvbdg[i] under
        // serviceid[i].
        int[] result=null;
        RegistryPublishUrl[] purl=null;
        ManageServiceBinding servicebdg=new ManageServiceBinding();
        // A blank sid leaves purl null, and the next test returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
             purl=getDefaultPublishUrl(sid);
        // Null bindings, or fewer service ids than publish entries, return null.
        if((purl==null)||(purl.length==0)||
               (srvbdg==null)||(serviceid==null)||(serviceid.length<purl.length)){
              result=null;
            return result;
        }
        // Only checkDataUrl reads these arrays; the calls read purl entries directly.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // The binding count must equal the account count, and serviceid needs an entry for each
        // account.
        if(checkDataUrl(publishurl,username,password,srvbdg)){
            // Sized to the binding count, which the check above makes equal to the entry count.
            result=new int[srvbdg.length];
            // Entry i's code goes to result[i].
            for(int i=0;i<purl.length;i++){
                result[i]=servicebdg.updateServiceBinding(purl[i].getPublishurl(),purl[i].getProxyhost(),
                                                 purl[i].getProxyport(),purl[i].getUsername(),
                                                 purl[i].getPassword(),serviceid[i],srvbdg[i]);
            }

        }return result;
    }

    /**===========================================================
     *update category by URL
     *==========================================================*/

    public static int[] updateCategoryByUrl(String[] publishurl,String[] username,
                                                 String[] password,ClassificationScheme[] category){
        // Account i updates category[i] with its URL triple and credentials, and result[i] holds
        // the code.
        int[] result=null;
        ManageCategory ctgy=new ManageCategory();
        // Missing arrays return null; an empty category array fails the length check instead.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (category==null)){
            result=null;
            return result;
        }
        // The category count must equal the account count; otherwise the result is null.
        if(checkDataUrl(publishurl,username,password,category)){
            result=new int[category.length];
            // Each account writes its code at its own index.
            for(int i=0;i<username.length;i++){
                result[i]=ctgy.updateCategory(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],category[i]);
            }
        }
        return result;
    }

    /**===========================================================
     *update category by session ID
     *==========================================================*/

    public static int[] updateCategory(String sid,ClassificationScheme[] category){
        // Session form of updateCategoryByUrl: publish entry i updates category[i].
        int[] result=null;
        RegistryPublishUrl[] purl=null;
        ManageCategory ctgy=new ManageCategory();
        // A blank sid keeps purl null, and the next test returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
             purl=getDefaultPublishUrl(sid);
        // No publish entries or a null category array returns null.
        if((purl==null)||(purl.length==0)||
               (category==null)){
              result=null;
            return result;
        }
        // These arrays serve checkDataUrl; the calls use purl entries.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // Exactly one scheme per publish entry is required, otherwise null.
        if(checkDataUrl(publishurl,username,password,category)){
            result=new int[category.length];
            // Entry i's code is written to result[i].
            for(int i=0;i<purl.length;i++){
                result[i]=ctgy.updateCategory(purl[i].getPublishurl(),purl[i].getProxyhost(),
                                                 purl[i].getProxyport(),purl[i].getUsername(),
                                                 purl[i].getPassword(),category[i]);
            }

        }return result;
    }

    /**===========================================================
     *update concept by URL
     *==========================================================*/

    public static int[] updateConceptByUrl(String[] publishurl,String[] username,
                                                 String[] password,Concept[] cptinfo){
        // Account i updates cptinfo[i] with its URL triple and credentials, and result[i] holds
        // the code.
        int[] result=null;
        ManageConcept cpt=new ManageConcept();
        // Missing arrays return null; an empty cptinfo fails the length check instead.
        if((publishurl==null)||(publishurl.length==0)||
        (username==null)||(username.length==0)||
        (password==null)||(password.length==0)||
        (cptinfo==null)){
            result=null;
            return result;
        }

        // The concept count must equal the account count, with three URL strings per account.
        if(checkDataUrl(publishurl,username,password,cptinfo)){
            result=new int[cptinfo.length];
            // Each account's code goes into result at its index.
            for(int i=0;i<username.length;i++){
                result[i]=cpt.updateConcept(publishurl[3*i],publishurl[3*i+1],publishurl[3*i+2],
                                                 username[i],password[i],cptinfo[i]);
            }
        }
        return result;
    }

    /**===========================================================
     *update concept by session ID
     *==========================================================*/

    public static int[] updateConcept(String sid,Concept[] cptinfo){
        // Session form of updateConceptByUrl: publish entry i updates cptinfo[i].
        int[] result=null;
        RegistryPublishUrl[] purl=null;
        ManageConcept cpt=new ManageConcept();
        // A blank sid keeps purl null, and the next test returns null.
        if((sid==null)||(sid.equals("")))
             result=null;
        else
             purl=getDefaultPublishUrl(sid);
        // No publish entries or a null concept array returns null.
        if((purl==null)||(purl.length==0)||
               (cptinfo==null)){
              result=null;
            return result;
        }
        // Only checkDataUrl reads these arrays; each call reads its purl entry.
        String[]publishurl=new String[purl.length*3];
        String[] username=new String[purl.length];
        String[] password=new String[purl.length];
        for (int i=0;i<purl.length;i++){
            publishurl[i]=purl[i].getPublishurl();
            publishurl[i+1]=purl[i].getProxyhost();
            publishurl[i+2]=purl[i].getProxyport();
            username[i]=purl[i].getUsername();
            password[i]=purl[i].getPassword();
        }
        // cptinfo must have exactly one concept per publish entry.
        if(checkDataUrl(publishurl,username,password,cptinfo)){
            result=new int[cptinfo.length];
            // Entry i's update code lands in result[i].
            for(int i=0;i<purl.length;i++){
                result[i]=cpt.updateConcept(purl[i].getPublishurl(),purl[i].getProxyhost(),
                                                 purl[i].getProxyport(),purl[i].getUsername(),
                                                 purl[i].getPassword(),cptinfo[i]);
            }

        }return result;
    }

    /**===========================================================
     *check the length of array each parameters
     * (three URL entries per user account)
     * if equate return true, else return false
     *==========================================================*/
    private static boolean checkUrl(String[] purl,String[] uname,String[] pword){
        // Reads each array's length, so callers null-check all three first, as every caller here
        // does. The rule is three URL strings per username and one password per username: 6, 2, 2
        // passes, while 6, 2, 3 fails.
        boolean flag=false;
        if((purl.length==uname.length*3)&&
           (uname.length==pword.length))
        flag=true;

        return flag;
    }


    /**
     * Adds to checkUrl's rule that data has exactly one element per username, because the delete
     * and update loops use data[i] for account i. Two accounts with publish array length 6 need
     * data of length 2.
     */
    private static boolean checkDataUrl(String[] purl,String[] uname,String[] pword,Object[] data){
        boolean flag=false;
        if((purl.length==uname.length*3)&&
           (uname.length==pword.length)&&
           (data.length==uname.length))
           flag=true;

        return flag;
    }

    /**
     * Adds to checkDataUrl's rule that ids has as many entries as data, because each account uses
     * ids[i] alongside data[i]. Two accounts need ids and data both of length 2; a third id fails
     * the check.
     */
    private static boolean checkDatasUrl(String[] purl,String[] uname,String[] pword,String[]ids,Object[] data){
        boolean flag=false;
        if((purl.length==uname.length*3)&&
           (uname.length==pword.length)&&
           (data.length==uname.length)&&
           (data.length==ids.length))
        flag=true;

        return flag;
    }
}
