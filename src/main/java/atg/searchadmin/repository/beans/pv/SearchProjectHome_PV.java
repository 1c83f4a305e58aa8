package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SearchProjectHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing SearchProject items.
  */
public interface SearchProjectHome_PV 
  extends SearchProjectHome

{




  /**
    * Create a new SearchProject
    */
  public SearchProject create()
    throws CreateException, EJBException;

  /**
    * Create a new SearchProject with a specific primary key value
    */
  public SearchProject create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the SearchProject with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public SearchProject findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


  //-------------------------------------
  /**
    * This finder will return a collection of all SearchProjects
    * @ejb.interface-method view-type="remote"
    */
  public Collection findAll()
    throws FinderException, EJBException;

  



  //-------------------------------------
  /**
    * This finder will return a collection of all SearchProjects that have a currentIndex 
    *    where the id property matches a particular value 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByCurrentIndex(String pParameter)
    throws FinderException, EJBException;


  //-------------------------------------
  /**
    * This finder will return a collection of all SearchProjects that have an index 
    *    where the id property matches a particular value 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByIndex(String pParameter)
    throws FinderException, EJBException;


  //-------------------------------------
  /**
    * This finder will return a collection of all SearchProjects where the name values match the given name 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByName(String pParam)
    throws FinderException, EJBException;


  //-------------------------------------
  /**
    * This finder will return a collection of all SearchProjects that have a null name property value
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByNullName()
    throws FinderException, EJBException;


  //-------------------------------------
  /**
    * This finder will return a collection of all SearchProjects that have a customizationDataSelection 
    *    where the id property matches a particular value 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByPCDS(String pParameter)
    throws FinderException, EJBException;


  //-------------------------------------
  /**
    * This finder will return a collection of all SearchProjects that have a searchEnvironment 
    *    where the id property matches a particular value 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findBySearchEnvironment(String pParameter)
    throws FinderException, EJBException;


  //-------------------------------------
  /**
    * This finder will return a collection of all SearchProjects that have a targetType 
    *    where the id property matches a particular value 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByTargetType(String pParameter)
    throws FinderException, EJBException;




  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public SearchProject wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
