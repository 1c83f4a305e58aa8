package atg.searchadmin.repository.service.methods;

import atg.search.exception.ObjectNotFoundException;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.service.SearchProjectService;
import atg.searchadmin.repository.service.ServiceFactory;

import java.util.Collection;

import javax.ejb.FinderException;

/**
 * This class contains implementation of some methods from SearchProjectTemplate
 * or SearchProject beans. This methods must be dynamically added to these beans.
 * @see atg.searchadmin.repository.beans.SearchProjectTemplate
 * 
 */
public class SearchProjectMethods {
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/methods/SearchProjectMethods.java#2 $$Change: 651448 $";

	/**
	 * This method gets all sync CRON tasks scheduled for specified project.
	 * @param pSearchProject
	 *            a project for getting tasks
	 * @return sync CRON tasks or null
	 */
	public Collection getSyncTaskDefinitions(SearchProject pSearchProject) {
		// A failed lookup returns null, not an empty collection, so callers must check for null
		// before iterating.
		try {
			return ServiceFactory.getInstance().getRepositoryHomes()
					.getSyncTaskDefinitionHome()
					.findByProject(pSearchProject.getId());
		} catch (FinderException e) {
			return null;
		}
	}

	/**
	 * This method gets target type (or name) for this search project.
	 * @param pSearchProject
	 *            a project for getting type
	 * @return target type (or name)
	 */
	public String getTargetType(SearchProject pSearchProject) {
		SearchProjectService sps = ServiceFactory.getInstance()
				.getSearchProjectService();

		// A project with no primary environment falls back to the service's default target type
		// instead of failing.
		try {
			return sps.findPrimaryEnvironment(pSearchProject).getTargetName();
		} catch (ObjectNotFoundException e) {
			return sps.getDefaultTargetType();
		}
	}

	/**
	 * This method gets parent project for this search project.
	 * @param pSearchProject
	 *            a search project for getting parent
	 * @return parent project or null
	 */
	public SearchProject getParentProject(SearchProject pSearchProject) {
		// The service is fetched from the ServiceFactory singleton on every call rather than kept
		// in a field, so these methods hold no state of their own.
		SearchProjectService sps = ServiceFactory.getInstance()
				.getSearchProjectService();
		return sps.getParentProject(pSearchProject);
	}

	/**
	 * This method gets child projects for this search project.
	 * @param pSearchProject
	 *            a search project for getting children
	 * @return collection of child projects
	 */
	public Collection<SearchProject> getChildProjects(
			SearchProject pSearchProject) {
		SearchProjectService sps = ServiceFactory.getInstance()
				.getSearchProjectService();
		return sps.getChildProjects(pSearchProject);
	}
}
