/*
 * Redirects requests for guarded pages to login.faces when the session has no userName attribute.
 * init fills the list of guarded page suffixes, and doFilter checks each request path against that
 * list.
 */
package filters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LoginFilter implements Filter {

	private List<String>	filterURIs	= Collections.synchronizedList(new ArrayList<String>());

	public void init(FilterConfig filterConfig) throws ServletException {
		filterURIs.add("expense.faces");
		filterURIs.add("details.faces");
		filterURIs.add("confirm.faces");
	}

	public void destroy() {
	}

	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException,
			ServletException {
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		HttpServletResponse response = (HttpServletResponse) servletResponse;

		// The path that is matched is the servlet path plus any path info, for example
		// /pages/expense.faces.
		String requestURI = request.getServletPath();
		if (request.getPathInfo() != null)
			requestURI += request.getPathInfo();

		HttpSession session = request.getSession();
		boolean requirePermission = false;

		for (String uri : filterURIs) {
			// Matching is by suffix, so /pages/expense.faces matches the entry expense.faces.
			if (requestURI.endsWith(uri)) {
				String userName = (String) session.getAttribute("userName");
				if (userName == null) {
					// The loop stops at the first guarded match, and because requirePermission is
					// set, the chain is skipped after the redirect.
					response.sendRedirect("login.faces");
					requirePermission = true;
					break;
				}
			}
		}
		if (!requirePermission)
			chain.doFilter(servletRequest, servletResponse);
	}
}
