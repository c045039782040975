-- Protocol record tables that are not entities (no Base* class), created at start when missing.
CREATE TABLE IF NOT EXISTS WAITSENDRECORD2 (ID VARCHAR(64) PRIMARY KEY, NAME VARCHAR, SOURCEID VARCHAR, LASTVER INT, TARGETID VARCHAR);
