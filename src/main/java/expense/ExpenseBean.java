/*
 * Holds one expense's date, amount, reason and details as a serializable bean; the expense tests
 * read it back from the session map under "curExpense", where details are added to the same object
 * after the first step.
 */
package expense;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ExpenseBean implements Serializable {

	private Date		expenseDate;
	/**
	 * BigDecimal keeps decimal amounts such as 150.50 exact.
	 */
	private BigDecimal	expenseAmount;
	private String		reason;
	private String		details;

	public Date getExpenseDate() {
		return expenseDate;
	}

	public void setExpenseDate(Date expenseDate) {
		this.expenseDate = expenseDate;
	}

	public BigDecimal getExpenseAmount() {
		return expenseAmount;
	}

	public void setExpenseAmount(BigDecimal expenseAmount) {
		this.expenseAmount = expenseAmount;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	/**
	 * String concatenation prints unset fields as "null".
	 */
	public String toString() {
		return "date=" + expenseDate + ", amount=" + expenseAmount + ", reason=" + reason + ", details=" + details;
	}
}
