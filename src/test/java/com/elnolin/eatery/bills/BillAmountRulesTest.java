package com.elnolin.eatery.bills;

import static org.junit.Assert.assertEquals;

import com.elnolin.eatery.amount.MantissaChain;
import com.elnolin.eatery.amount.MantissaSimple;
import com.elnolin.eatery.server.vo.ServiceBill;

import org.junit.Test;

/** The bill's receivable and its tail rounding (DEAL_ZERO with PRECISE, then the TAILDEAL chain). */
public class BillAmountRulesTest {

    static ServiceBill bill(double agio, double service) {
        ServiceBill bill = new ServiceBill();
        bill.init();
        bill.setAgioAmount(agio);
        bill.setAgioServiceCharge(service);
        return bill;
    }

    static MantissaChain chain(int... valAndDeal) {
        MantissaChain chain = new MantissaChain();
        for (int i = 0; i < valAndDeal.length; i += 2) {
            chain.addMantissa(new MantissaSimple(valAndDeal[i], valAndDeal[i + 1]));
        }
        return chain;
    }

    static double tail(double amount, int tailType, double precise, MantissaChain chain) {
        ServiceBill bill = bill(amount, 0);
        bill.setTailType(tailType);
        bill.setPrecise(precise);
        bill.setMantissaChain(chain);
        return bill.getFinalAmount();
    }

    @Test
    public void tailRulesRoundWipeOrKeep() {
        assertEquals(13.0, tail(12.5, 2, 1, null), 0.0001);
        assertEquals(12.0, tail(12.49, 2, 1, null), 0.0001);
        assertEquals(12.3, tail(12.39, 3, 0.1, null), 0.0001);
        assertEquals(10.0, tail(12.9, 3, 5, null), 0.0001);
        assertEquals(12.39, tail(12.39, 1, 1, null), 0.0001);
        assertEquals(12.39, tail(12.39, 0, 1, chain()), 0.0001);
        // the chain runs after the tail rule, in its order: wipe to 0.1, then round to 1
        assertEquals(12.0, tail(12.39, 0, 1, chain(1, 3, 0, 2)), 0.0001);
        assertEquals(13.0, tail(12.46, 0, 1, chain(1, 2, 0, 2)), 0.0001);
        assertEquals(12.45, tail(12.45, 0, 1, chain(1, 1)), 0.0001);
    }

    @Test
    public void receivableIsAtLeastTheMinimumAndNeverNegative() {
        ServiceBill bill = bill(30.5, 8);
        assertEquals(38.5, bill.getFinalAmount(), 0.0001);
        bill.setAgioLeastAmount(50D);
        assertEquals(50.0, bill.getFinalAmount(), 0.0001);
        assertEquals(0.0, bill(-3, 0).getReceivablesAmount(), 0.0001);
        // two orders on one bill add up, each at its own minimum
        ServiceBill two = bill(30, 0);
        two.setAgioLeastAmount(50D);
        two.addBill(bill(20, 2));
        assertEquals(72.0, two.getFinalAmount(), 0.0001);
        assertEquals(50.0, two.convertVO().getAgioAmount(), 0.0001);
    }
}
