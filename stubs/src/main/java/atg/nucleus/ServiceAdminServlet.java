// Stand-in for the container's atg.nucleus.ServiceAdminServlet: serves a component's
// administration page, whose body the subclass writes in printAdmin.
package atg.nucleus;

import java.io.IOException;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServiceAdminServlet extends HttpServlet {
  protected Object mService;
  protected Nucleus mNucleus;

  public ServiceAdminServlet(Object pService, Nucleus pNucleus) {
    mService = pService;
    mNucleus = pNucleus;
  }

  @Override
  protected void service(HttpServletRequest pRequest, HttpServletResponse pResponse)
      throws ServletException, IOException {
    pResponse.setContentType("text/html");
    ServletOutputStream out = pResponse.getOutputStream();
    // The page here holds only the component's toString as title and heading; the container's
    // servlet also lists the component's properties.
    out.println("<html><head><title>" + mService + "</title></head><body>");
    printAdmin(pRequest, pResponse, out);
    out.println("</body></html>");
  }

  protected void printAdmin(HttpServletRequest pRequest, HttpServletResponse pResponse,
                            ServletOutputStream pOut) throws ServletException, IOException {
    pOut.println("<h1>" + mService + "</h1>");
  }

  /** The address of this page, for links back to it. */
  protected String formatServiceName(String pPathInfo, HttpServletRequest pRequest) {
    return pRequest.getContextPath() + pRequest.getServletPath() + (pPathInfo == null ? "" : pPathInfo);
  }
}
