/*
 * Declares the local EJB view of a search project: paired getters and setters for its stored
 * properties, read-only accessors for related items, and instance operations. Every method except
 * `_isMutable` declares the unchecked `EJBException`. Collection-valued properties use raw types,
 * so callers cast the elements they read.
 */
package atg.searchadmin.repository.beans;

import atg.repository.search.routing.beans.SearchIndex;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Local bean interface of a search project item.
 */
public interface SearchProject extends javax.ejb.EJBLocalObject {
    /**
     * The customizations are exchanged as a raw byte array; this interface does not fix their
     * encoding.
     */
    public byte[]  getCachedCustomizations() throws javax.ejb.EJBException ;
    public void setCachedCustomizations(byte[]  cachedCustomizations) throws javax.ejb.EJBException;

    public SearchIndex getCurrentIndex() throws javax.ejb.EJBException ;
    public void setCurrentIndex(SearchIndex currentIndex) throws javax.ejb.EJBException;

    /**
     * The raw `List` fixes no element type here, so callers must know what the implementation
     * stores.
     */
    public List getCustomizationDataSelections() throws javax.ejb.EJBException ;
    public void setCustomizationDataSelections(List customizationDataSelections) throws javax.ejb.EJBException;

    public String getDescription() throws javax.ejb.EJBException ;
    public void setDescription(String description) throws javax.ejb.EJBException;

    public ExtraConfig getExtraConfig() throws javax.ejb.EJBException ;
    public void setExtraConfig(ExtraConfig extraConfig) throws javax.ejb.EJBException;

    /**
     * For a primitive property such as this one, a separate has-flag can be read and set alongside
     * the value, since a boolean or int cannot itself be null. `minInactiveIndexes`,
     * `nMostRecentlySync` and `syncLastnDays` follow the same pattern.
     */
    public boolean isForceFullIndex() throws javax.ejb.EJBException ;
    public boolean getHasForceFullIndex() throws javax.ejb.EJBException;
    public void setForceFullIndex(boolean forceFullIndex) throws javax.ejb.EJBException;
    public void setHasForceFullIndex(boolean hasForceFullIndex) throws javax.ejb.EJBException;

    public String getId() throws javax.ejb.EJBException ;
    public void setId(String id) throws javax.ejb.EJBException;

    public SearchIndex getIndex() throws javax.ejb.EJBException ;
    public void setIndex(SearchIndex index) throws javax.ejb.EJBException;

    public int getMinInactiveIndexes() throws javax.ejb.EJBException ;
    public boolean getHasMinInactiveIndexes() throws javax.ejb.EJBException;
    public void setMinInactiveIndexes(int minInactiveIndexes) throws javax.ejb.EJBException;
    public void setHasMinInactiveIndexes(boolean hasMinInactiveIndexes) throws javax.ejb.EJBException;

    public int getNMostRecentlySync() throws javax.ejb.EJBException ;
    public boolean getHasNMostRecentlySync() throws javax.ejb.EJBException;
    public void setNMostRecentlySync(int nMostRecentlySync) throws javax.ejb.EJBException;
    public void setHasNMostRecentlySync(boolean hasNMostRecentlySync) throws javax.ejb.EJBException;

    public String getName() throws javax.ejb.EJBException ;
    public void setName(String name) throws javax.ejb.EJBException;

    public boolean isNoContent() throws javax.ejb.EJBException ;
    public void setNoContent(boolean noContent) throws javax.ejb.EJBException;

    public Set getSearchEnvironments() throws javax.ejb.EJBException ;
    public void setSearchEnvironments(Set searchEnvironments) throws javax.ejb.EJBException;

    public Set getSecureOrganizations() throws javax.ejb.EJBException ;
    public void setSecureOrganizations(Set secureOrganizations) throws javax.ejb.EJBException;

    /**
     * The `Map` is raw as well; its key and value types are not declared by this interface.
     */
    public Map getSharedContentSourceIdToTargetIds() throws javax.ejb.EJBException ;
    public void setSharedContentSourceIdToTargetIds(Map sharedContentSourceIdToTargetIds) throws javax.ejb.EJBException;

    public int getSyncLastnDays() throws javax.ejb.EJBException ;
    public boolean getHasSyncLastnDays() throws javax.ejb.EJBException;
    public void setSyncLastnDays(int syncLastnDays) throws javax.ejb.EJBException;
    public void setHasSyncLastnDays(boolean hasSyncLastnDays) throws javax.ejb.EJBException;

    /**
     * `isRemoved` has no setter here, so callers can read this state but not change it through
     * this interface.
     */
    public boolean isRemoved() throws javax.ejb.EJBException ;

    /**
     * The copy target is another `SearchProject`, passed in by the caller.
     */
    public void copyTo(SearchProject copy) throws javax.ejb.EJBException;

    public void writeInstance() throws javax.ejb.EJBException;

    public void prepareInstanceForWrite() throws javax.ejb.EJBException;

    /**
     * `_isMutable` is the only method here that does not declare `EJBException`.
     */
    public boolean _isMutable ();

    /**
     * These last four accessors have no setters in this interface, so sync task definitions,
     * target type, parent and children can only be read through it.
     */
    public Collection getSyncTaskDefinitions() throws javax.ejb.EJBException ;

    public String getTargetType() throws javax.ejb.EJBException ;

    public SearchProject getParentProject() throws javax.ejb.EJBException ;

    public Collection getChildProjects() throws javax.ejb.EJBException ;

} // end of interface SearchProject
