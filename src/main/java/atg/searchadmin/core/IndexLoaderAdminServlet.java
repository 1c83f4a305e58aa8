/*
 * Renders the admin page for an IndexLoader service. If the request carries a cancelProjectId
 * parameter, it asks the loader to cancel that project's indexing thread and prints whether that
 * worked. It then prints an HTML table of the loader's executing sessions. Each row shows the
 * project and sync task IDs and, for a session with a thread, a Cancel link back to this page
 * carrying that project's ID, which is how the cancel request arrives. The append helpers build
 * that link's query string.
 */
package atg.searchadmin.core;

import atg.core.net.URLUtils;
import atg.nucleus.Nucleus;
import atg.nucleus.ServiceAdminServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @beaninfo
 *        description: Prints status and interface for controlling the execution 
 *                     of the IndexLoader
 **/
public class IndexLoaderAdminServlet extends ServiceAdminServlet {
    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/IndexLoaderAdminServlet.java#2 $$Change: 651448 $";
    
    public IndexLoaderAdminServlet(Object pService, Nucleus pNucleus) {
        super(pService, pNucleus);
    }

    protected void printAdmin(HttpServletRequest pRequest,
                              HttpServletResponse pResponse,
                              ServletOutputStream pOut)
      throws ServletException, IOException {

        // This is set when a Cancel link from generateActionContent is followed and is null on a
        // plain view, which skips cancelling.
        String strCancelId = pRequest.getParameter("cancelProjectId");
        IndexLoader loader = (IndexLoader)mService;
               
        if (strCancelId != null){
            if (loader.cancelIndexingThreadByProjectId(strCancelId)){
                pOut.println("<H2>Canceled indexing thread.</h2>");
            } else {
                pOut.println("<H2>Did not cancel indexing thread.</h2>");
            }
        }

        // The sessions are fetched after any cancel attempt, so the listing is taken once that
        // call has returned.
        IndexLoaderSession[] sessions = loader.getExecutingSessions();
        
        printSessions(pRequest, pResponse, pOut, sessions, null);
    }

    /**
     * Prints the table of sessions
     **/
    protected void printSessions(HttpServletRequest pRequest, HttpServletResponse pResponse, ServletOutputStream pOut, atg.searchadmin.core.IndexLoaderSession[] pSessions, Object pAdditionalData)
      throws IOException {
        String url = formatServiceName (pRequest.getPathInfo (), pRequest);
        IndexLoaderSession[] sessions = pSessions;
        pOut.println ("<h1>Sessions</h1>");
        pOut.println ("<table border>");
        pOut.println ("  <tr>");
        pOut.println ("    <th>Project ID</th>");
        pOut.println ("    <th>Sync Task ID</th>");
        pOut.println ("    <th>Action</th>");
        pOut.println ("  </tr>");
        for (int i = 0; i < sessions.length; i++) {
            IndexLoaderSession session = sessions[i];
            // Rows alternate the even and odd classes starting with even at index 0, so the third
            // row (i = 2) is even.
            String tableRowClass = (i % 2 == 0) ? "even" : "odd";
            pOut.println ("  <tr class=\"" + tableRowClass + "\">");
            pOut.println ("    <td>" + session.getProjectId()  + "</td>");
            pOut.println ("    <td>" + session.getSyncTask().getId() + "</td>");
            pOut.print ("     <td>");
            generateActionContent (pOut, url, session, pAdditionalData);
            pOut.println ("</td>");
            pOut.println ("  </tr>");
        }
        pOut.println ("</table>");
    }

    protected void generateActionContent (ServletOutputStream pOut, String pServiceNameURL, IndexLoaderSession pSession, Object pAdditionalData)
      throws IOException {
        // Only a session with a thread reference gets a Cancel link; the others get a non-breaking
        // space so the cell is not empty.
        if (pSession.getThread() != null) {
            StringBuffer strbufURL = new StringBuffer(pServiceNameURL);
            appendParam(strbufURL, "cancelProjectId", pSession.getProjectId());
            pOut.print("<a href=\"" + strbufURL + "\">Cancel</a>");
        } else {
            pOut.print("&nbsp;");
        }
    }

    StringBuffer appendDelim(StringBuffer pBuffer) {
        // Uses ? for the first parameter and & for each one after, so a base URL with no ? plus
        // two parameters gives base?a=1&b=2.
        if (pBuffer.indexOf("?") == -1) {
            pBuffer.append("?");
        } else {
            pBuffer.append("&");
        } return pBuffer; 
    } 
    
    StringBuffer appendParam (StringBuffer pBuffer, String pName, String pValue) {
        // A null value adds nothing, not even a delimiter, so the buffer is returned unchanged.
        if (pValue != null) { 
            appendDelim(pBuffer).append(pName).append("=").append (URLUtils.escapeUrlString (pValue));
        } return pBuffer; 
    } 
    
    /**
     * Copies the request parameter of the same name into the URL; a missing parameter leaves the
     * URL as it is through the null check above.
     */
    StringBuffer appendParam (StringBuffer pBuffer, HttpServletRequest pRequest, String pName) {
        return appendParam (pBuffer, pName, pRequest.getParameter (pName));
    }
}
