/*
 * Runs the login filter with mocked request, session and chain, and for each path and user checks
 * that the request is either passed down the chain once or redirected to login.faces once, never
 * both.
 */
package filters;

import static org.mockito.Mockito.*;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class LoginFilterTest {

	/**
	 * With passes true, the chain must run once and no redirect happen; with false, the reverse.
	 */
	private void run(String path, String userName, boolean passes) throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpServletResponse response = mock(HttpServletResponse.class);
		HttpSession session = mock(HttpSession.class);
		FilterChain chain = mock(FilterChain.class);
		when(request.getServletPath()).thenReturn(path);
		when(request.getSession()).thenReturn(session);
		when(session.getAttribute("userName")).thenReturn(userName);
		LoginFilter filter = new LoginFilter();
		// init gets null, so the filter must work without configuration.
		filter.init(null);
		filter.doFilter(request, response, chain);
		verify(chain, times(passes ? 1 : 0)).doFilter(request, response);
		verify(response, times(passes ? 0 : 1)).sendRedirect("login.faces");
	}

	@Test
	public void guardsExpensePagesOnly() throws Exception {
		run("/expense.faces", null, false);
		run("/expense.faces", "alice", true);
		// The login page is the redirect target, so it must pass even with no user in the session.
		run("/login.faces", null, true);
	}
}
