package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.ProjectCustomizationDataSelection;
import atg.searchadmin.repository.beans.ProjectCustomizationDataSelectionHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing ProjectCustomizationDataSelection items.
  */
public interface ProjectCustomizationDataSelectionHome_PV 
  extends ProjectCustomizationDataSelectionHome

{




  /**
    * Create a new ProjectCustomizationDataSelection
    */
  public ProjectCustomizationDataSelection create()
    throws CreateException, EJBException;

  /**
    * Create a new ProjectCustomizationDataSelection with a specific primary key value
    */
  public ProjectCustomizationDataSelection create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the ProjectCustomizationDataSelection with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public ProjectCustomizationDataSelection findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


  //-------------------------------------
  /**
    * This finder will return a collection of all ProjectCustomizationDataSelections
    * @ejb.interface-method view-type="remote"
    */
  public Collection findAll()
    throws FinderException, EJBException;


 


  //-------------------------------------
  /**
    * This finder will return a collection of all ProjectCustomizationDataSelections that have a contentSourceAdapter 
    *    where the id property matches a particular value 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByContentSourceAdapter(String pParameter)
    throws FinderException, EJBException;


  //-------------------------------------
  /**
    * This finder will return a collection of all ProjectCustomizationDataSelections that have a extraConfig 
    *    where the id property matches a particular value 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByExtraConfig(String pParameter)
    throws FinderException, EJBException;


  //-------------------------------------
  /**
    * This finder will return a collection of all ProjectCustomizationDataSelections that have a project 
    *    where the id property matches a particular value 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByProject(String pParameter)
    throws FinderException, EJBException;




  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public ProjectCustomizationDataSelection wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
