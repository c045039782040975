package com.elnolin.eatery.bills;

import static org.junit.Assert.assertEquals;

import com.elnolin.eatery.server.vo.ServiceBill;

import org.junit.Test;

/** The bill's receivable over one or several orders (the tail rules are in CoreRulesTest). */
public class BillAmountRulesTest {

    static ServiceBill bill(double agio, double service) {
        ServiceBill bill = new ServiceBill();
        bill.init();
        bill.setAgioAmount(agio);
        bill.setAgioServiceCharge(service);
        return bill;
    }

    @Test
    public void receivableIsAtLeastTheMinimumPerOrder() {
        ServiceBill bill = bill(30.5, 8);
        assertEquals(38.5, bill.getFinalAmount(), 0.0001);
        bill.setAgioLeastAmount(50D);
        assertEquals(50.0, bill.getFinalAmount(), 0.0001);
        // two orders on one bill add up, each at its own minimum
        ServiceBill two = bill(30, 0);
        two.setAgioLeastAmount(50D);
        two.addBill(bill(20, 2));
        assertEquals(72.0, two.getFinalAmount(), 0.0001);
        assertEquals(50.0, two.convertVO().getAgioAmount(), 0.0001);
        assertEquals(52.0, two.convertVO().getAgioTotal(), 0.0001);
    }
}
