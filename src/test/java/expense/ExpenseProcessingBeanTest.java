/*
 * Checks the navigation outcomes of the expense flow against a mocked JSF context whose session
 * map is a plain HashMap, so each test can inspect what the processing bean stores there. setUp
 * installs the mock as the current FacesContext before every test and tearDown clears it, so no
 * context carries over between tests.
 */
package expense;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExpenseProcessingBeanTest {

	private Map<String, Object>		session	= new HashMap<String, Object>();
	private ExpenseProcessingBean	bean	= new ExpenseProcessingBean();

	/**
	 * setCurrentInstance is protected static on FacesContext, so a nested subclass is needed to
	 * call it; being abstract, it is never instantiated.
	 */
	private static abstract class Current extends FacesContext {
		static void set(FacesContext context) {
			setCurrentInstance(context);
		}
	}

	@Before
	public void setUp() {
		FacesContext context = mock(FacesContext.class);
		ExternalContext external = mock(ExternalContext.class);
		when(context.getExternalContext()).thenReturn(external);
		when(external.getSessionMap()).thenReturn(session);
		Current.set(context);
	}

	@After
	public void tearDown() {
		Current.set(null);
	}

	@Test
	public void largeExpenseNeedsDetailsThenConfirms() {
		bean.setExpenseAmount(new BigDecimal("150.50"));
		bean.setReason("hotel");
		assertEquals("need-details", bean.addExpense());
		ExpenseBean exp = (ExpenseBean) session.get("curExpense");
		assertEquals("hotel", exp.getReason());
		bean.setDetails("two nights");
		assertEquals("confirm", bean.addDetails());
		assertEquals("two nights", exp.getDetails());
		assertEquals("success", bean.confirmExpense());
		// Confirming must remove the pending expense from the session.
		assertFalse(session.containsKey("curExpense"));
	}

	@Test
	public void amountOfExactly100GoesStraightToConfirm() {
		// Exactly 100 skips the details step, while 150.50 above needed it.
		bean.setExpenseAmount(new BigDecimal("100"));
		assertEquals("confirm", bean.addExpense());
	}
}
