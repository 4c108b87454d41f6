/*
 * Collects one expense over a short page flow and keeps it in the session between steps.
 * addExpense stores a new ExpenseBean under the session key curExpense, addDetails adds details to
 * that stored object, and confirmExpense prints it, removes it and clears the form. The later two
 * actions read what addExpense stored, so they must follow it within the same session.
 */
package expense;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.component.UIInput;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

@ManagedBean(name = "expenseProcessingBean")
@SessionScoped
public class ExpenseProcessingBean implements Serializable {

	private Date		expenseDate	= new Date();
	private BigDecimal	expenseAmount;
	private String		reason;
	private String		details;
	private UIInput		amountInput;

	public UIInput getAmountInput() {
		return amountInput;
	}

	public void setAmountInput(UIInput amountInput) {
		// Sets the conversion error message on the component whenever JSF binds it, before keeping
		// the reference.
		amountInput.setConverterMessage("Bad data");
		this.amountInput = amountInput;
	}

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

	public String addExpense() {
		ExpenseBean exp = new ExpenseBean();
		exp.setExpenseAmount(this.expenseAmount);
		exp.setExpenseDate(this.expenseDate);
		exp.setReason(this.reason);
		ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
		context.getSessionMap().put("curExpense", exp);
		// Amounts strictly above 100 need the extra details step: 150 returns need-details, while
		// exactly 100 goes straight to confirm.
		if (this.expenseAmount.doubleValue() > 100)
			return "need-details";
		else
			return "confirm";
	}

	public String addDetails() {
		ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
		// Reads the same object addExpense stored, so setting details here changes the expense
		// that confirmExpense later submits.
		ExpenseBean exp = (ExpenseBean) context.getSessionMap().get("curExpense");
		exp.setDetails(this.details);
		return "confirm";
	}

	public String confirmExpense() {
		ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
		ExpenseBean exp = (ExpenseBean) context.getSessionMap().get("curExpense");
		System.out.println("Submitting expense: " + exp);
		context.getSessionMap().remove("curExpense");
		// Clears the form fields for the next expense, while the date keeps its last value.
		this.expenseAmount = BigDecimal.ZERO;
		this.reason = "";
		this.details = "";
		return "success";
	}
}
