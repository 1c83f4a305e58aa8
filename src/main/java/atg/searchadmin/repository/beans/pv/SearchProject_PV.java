/*
 * Declares the private-view contract for a SearchProject bean: getters and setters for its
 * properties, several read-only accessors, and the methods for writing the underlying repository
 * item back out. Int properties and the force-full-index boolean each come with a companion
 * has-flag getter and setter, because a primitive alone cannot show that no value was set.
 * Collection properties are raw List, Set, Map and Collection types, so element types are not
 * fixed by this interface. Every method except _isMutable declares the unchecked EJBException.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.search.routing.beans.SearchIndex;
import atg.searchadmin.repository.beans.ExtraConfig;
import atg.searchadmin.repository.beans.SearchProject;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBException;

/**
  * Private View bean interface for SearchProject.
  */
public interface SearchProject_PV 
  extends SearchProject
{



  /**
   * Held as a raw byte array; this interface gives no structure for its contents.
   */
  public byte[] getCachedCustomizations()
    throws EJBException;
  public void setCachedCustomizations(byte[] pValue)
    throws EJBException;



  public SearchIndex getCurrentIndex()
    throws EJBException;
  public void setCurrentIndex(SearchIndex pValue)
    throws EJBException;




  /**
   * This list has a setter, but the sync task definitions declared next have only a getter here.
   */
  public List getCustomizationDataSelections()
    throws EJBException;
  public void setCustomizationDataSelections(List pValue)
    throws EJBException;
  /**
   * Read-only in this view: no setSyncTaskDefinitions is declared.
   */
  public Collection getSyncTaskDefinitions()
    throws EJBException;



  /**
   * The getter and setter for description are declared apart, but they still form one read-write
   * property.
   */
  public String getDescription()
    throws EJBException;






  public void setDescription(String pValue)
    throws EJBException;



  public ExtraConfig getExtraConfig()
    throws EJBException;
  public void setExtraConfig(ExtraConfig pValue)
    throws EJBException;


  /**
   * With its has-flag pair, this boolean can be unset, true or false.
   */
  public boolean isForceFullIndex()
    throws EJBException;
  public boolean getHasForceFullIndex()
    throws EJBException;
  public void setForceFullIndex(boolean pValue)
    throws EJBException;
  public void setHasForceFullIndex(boolean pValue)
    throws EJBException;



  public String getId()
    throws EJBException;
  public void setId(String pValue)
    throws EJBException;



  public SearchIndex getIndex()
    throws EJBException;
  public void setIndex(SearchIndex pValue)
    throws EJBException;


  /**
   * This int and the other int properties below (NMostRecentlySync, SyncLastnDays) follow the same
   * pattern: check the matching getHas method before relying on the value.
   */
  public int getMinInactiveIndexes()
    throws EJBException;
  public boolean getHasMinInactiveIndexes()
    throws EJBException;
  public void setMinInactiveIndexes(int pValue)
    throws EJBException;
  public void setHasMinInactiveIndexes(boolean pValue)
    throws EJBException;


  public int getNMostRecentlySync()
    throws EJBException;
  public boolean getHasNMostRecentlySync()
    throws EJBException;
  public void setNMostRecentlySync(int pValue)
    throws EJBException;
  public void setHasNMostRecentlySync(boolean pValue)
    throws EJBException;


  public String getName()
    throws EJBException;
  public void setName(String pValue)
    throws EJBException;


  /**
   * Unlike isForceFullIndex, this boolean has no has-flag pair, so it offers only true or false.
   */
  public boolean isNoContent()
    throws EJBException;
  public void setNoContent(boolean pValue)
    throws EJBException;



  /**
   * Raw Set; the element type is not stated here.
   */
  public Set getSearchEnvironments()
    throws EJBException;
  public void setSearchEnvironments(Set pValue)
    throws EJBException;



  public Set getSecureOrganizations()
    throws EJBException;
  public void setSecureOrganizations(Set pValue)
    throws EJBException;


  /**
   * Raw Map; neither key nor value types are fixed by this declaration.
   */
  public Map getSharedContentSourceIdToTargetIds()
    throws EJBException;
  public void setSharedContentSourceIdToTargetIds(Map pValue)
    throws EJBException;


  public int getSyncLastnDays()
    throws EJBException;
  public boolean getHasSyncLastnDays()
    throws EJBException;
  public void setSyncLastnDays(int pValue)
    throws EJBException;
  public void setHasSyncLastnDays(boolean pValue)
    throws EJBException;






  //-------------------------------------
  // methods for writing RepositoryItemImpl
  //-------------------------------------


  /** Test if the RepositoryItemImpl is flagged as removed */
  public boolean isRemoved()
    throws EJBException;

  /** Copy the properties of the RepositoryItemImpl into the given bean */
  public void copyTo(SearchProject pTarget)
    throws EJBException;

  /** Write the RepositoryItemImpl out */
  public void writeInstance()
    throws EJBException;

  /** Prepare the RepositoryItemImpl for writing */
  public void prepareInstanceForWrite()
    throws EJBException;

  /** Test if the RepositoryItemImpl is mutable */
  public boolean _isMutable();

  /**
   * This and the two accessors after it are getters only; none of the three has a setter in this
   * interface.
   */
  public Collection getChildProjects()
    throws EJBException;

  public SearchProject getParentProject()
    throws EJBException;

  public String getTargetType()
    throws EJBException;

}
